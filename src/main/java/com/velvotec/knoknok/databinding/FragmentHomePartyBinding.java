/*
 * Holds typed references to the views of the fragment_home_party layout, whose root is a
 * BaseSwipeRefreshLayout. inflate builds the tree and passes it to bind. bind looks up each child
 * by id, stops at the first one missing and names it in a NullPointerException, and otherwise
 * hands all views to the private constructor. The refresh field is the root itself rather than a
 * looked-up child, so refresh and getRoot return the same object.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;
import com.velvotec.knoknok.widget.FlowLayout;

public final class FragmentHomePartyBinding implements ViewBinding {
  /**
   * The same object as refresh; this field backs getRoot.
   */
  @NonNull
  private final BaseSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final LinearLayout llPartyRank;

  @NonNull
  public final LinearLayout llUserRank;

  /**
   * FlowLayout comes from the app's widget package; bind assigns the lookup result to it, so the
   * views with partyFlow and userFlow ids must be that type or a subclass.
   */
  @NonNull
  public final FlowLayout partyFlow;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final BaseSwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlCreate;

  @NonNull
  public final FlowLayout userFlow;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * rootView and refresh arrive as separate parameters even though bind passes the same view for
   * both.
   */
  private FragmentHomePartyBinding(@NonNull BaseSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView gameRecyclerView,
      @NonNull LinearLayout llPartyRank, @NonNull LinearLayout llUserRank,
      @NonNull FlowLayout partyFlow, @NonNull RecyclerView recycleView,
      @NonNull BaseSwipeRefreshLayout refresh, @NonNull RelativeLayout rlCreate,
      @NonNull FlowLayout userFlow, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.gameRecyclerView = gameRecyclerView;
    this.llPartyRank = llPartyRank;
    this.llUserRank = llUserRank;
    this.partyFlow = partyFlow;
    this.recycleView = recycleView;
    this.refresh = refresh;
    this.rlCreate = rlCreate;
    this.userFlow = userFlow;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public BaseSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attaching is requested,
    // addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePartyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.gameRecyclerView;
      RecyclerView gameRecyclerView = rootView.findViewById(id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.llPartyRank;
      LinearLayout llPartyRank = rootView.findViewById(id);
      if (llPartyRank == null) {
        break missingId;
      }

      id = R.id.llUserRank;
      LinearLayout llUserRank = rootView.findViewById(id);
      if (llUserRank == null) {
        break missingId;
      }

      id = R.id.partyFlow;
      FlowLayout partyFlow = rootView.findViewById(id);
      if (partyFlow == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // No lookup here because the refresh layout is the root; this cast cannot report a missing
      // id and instead throws ClassCastException if the root is another type. id still holds
      // R.id.recycleView, but nothing between here and rlCreate can break.
      BaseSwipeRefreshLayout refresh = (BaseSwipeRefreshLayout) rootView;

      id = R.id.rlCreate;
      RelativeLayout rlCreate = rootView.findViewById(id);
      if (rlCreate == null) {
        break missingId;
      }

      id = R.id.userFlow;
      FlowLayout userFlow = rootView.findViewById(id);
      if (userFlow == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // This cast repeats the one made for refresh, so it cannot fail once execution reaches here.
      return new FragmentHomePartyBinding((BaseSwipeRefreshLayout) rootView, appBarLayout,
          gameRecyclerView, llPartyRank, llUserRank, partyFlow, recycleView, refresh, rlCreate,
          userFlow, viewFlipper);
    }
    // Only reached through a break, so id is always the one whose lookup returned null, never the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

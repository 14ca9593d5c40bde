/*
 * Turns the fragment_meet layout resource into a typed holder of its views. inflate builds the
 * view tree and passes its root to bind. bind looks up twenty-one descendants by id, reuses the
 * root itself as the refresh view, and hands every reference to the private constructor. Callers
 * go through inflate or bind, then read the public final fields or getRoot; the fields never
 * change after construction. A layout that lacks any required id, or whose root is not a
 * BaseSwipeRefreshLayout, makes bind fail rather than yield a holder with empty fields.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;
import com.velvotec.knoknok.widget.RadiusGradientLinearlayout;
import com.velvotec.knoknok.widget.RadiusGradientRelativelayout;
import com.velvotec.knoknok.widget.StyleTextView;
import com.youth.banner.indicator.RectangleIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMeetBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through getRoot; it is the same object stored in refresh.
   */
  @NonNull
  private final BaseSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RadiusGradientRelativelayout cardTask;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivNet;

  @NonNull
  public final RadiusGradientRelativelayout llTalk;

  @NonNull
  public final RadiusGradientRelativelayout llText;

  @NonNull
  public final RadiusGradientRelativelayout llToParty;

  @NonNull
  public final RadiusGradientLinearlayout llWallet;

  @NonNull
  public final RectangleIndicator rectangleIndicator;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Not looked up by id: bind fills it from the root view, so this field and getRoot() return the
   * same instance.
   */
  @NonNull
  public final BaseSwipeRefreshLayout refresh;

  @NonNull
  public final StyleTextView rlCreate;

  @NonNull
  public final RadiusGradientLinearlayout rlFilter;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvEkc;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvKkc;

  @NonNull
  public final StyleTextView tvLeaderboard;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private so that bind is the only way to build a holder; it checks nothing and stores each
   * reference as given, relying on bind to have rejected nulls.
   */
  private FragmentMeetBinding(@NonNull BaseSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RadiusGradientRelativelayout cardTask,
      @NonNull CoordinatorLayout coordinator, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivNet, @NonNull RadiusGradientRelativelayout llTalk,
      @NonNull RadiusGradientRelativelayout llText,
      @NonNull RadiusGradientRelativelayout llToParty, @NonNull RadiusGradientLinearlayout llWallet,
      @NonNull RectangleIndicator rectangleIndicator, @NonNull RecyclerView recycleView,
      @NonNull BaseSwipeRefreshLayout refresh, @NonNull StyleTextView rlCreate,
      @NonNull RadiusGradientLinearlayout rlFilter, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvEkc, @NonNull TextView tvEvaluate, @NonNull TextView tvFilter,
      @NonNull TextView tvKkc, @NonNull StyleTextView tvLeaderboard,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardTask = cardTask;
    this.coordinator = coordinator;
    this.ivAvatar = ivAvatar;
    this.ivNet = ivNet;
    this.llTalk = llTalk;
    this.llText = llText;
    this.llToParty = llToParty;
    this.llWallet = llWallet;
    this.rectangleIndicator = rectangleIndicator;
    this.recycleView = recycleView;
    this.refresh = refresh;
    this.rlCreate = rlCreate;
    this.rlFilter = rlFilter;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvEkc = tvEkc;
    this.tvEvaluate = tvEvaluate;
    this.tvFilter = tvFilter;
    this.tvKkc = tvKkc;
    this.tvLeaderboard = tvLeaderboard;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public BaseSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes against
   * and drops them; the three-argument form keeps them when a container is passed.
   */
  @NonNull
  public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so LayoutInflater can build
    // matching layout params; with true it would return parent, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_meet, parent, false);
    // A true flag needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the fragment_meet ids, including one inflated elsewhere;
   * findViewById searches the given view and all its descendants.
   */
  @NonNull
  public static FragmentMeetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block used as a single exit: each failed lookup breaks to the shared throw below.
    // Lookups run in a fixed order, so with both tvEkc and viewPager2 absent only tvEkc is
    // reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardTask;
      RadiusGradientRelativelayout cardTask = rootView.findViewById(id);
      if (cardTask == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivNet;
      ImageView ivNet = rootView.findViewById(id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.llTalk;
      RadiusGradientRelativelayout llTalk = rootView.findViewById(id);
      if (llTalk == null) {
        break missingId;
      }

      id = R.id.llText;
      RadiusGradientRelativelayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.llToParty;
      RadiusGradientRelativelayout llToParty = rootView.findViewById(id);
      if (llToParty == null) {
        break missingId;
      }

      id = R.id.llWallet;
      RadiusGradientLinearlayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.rectangleIndicator;
      RectangleIndicator rectangleIndicator = rootView.findViewById(id);
      if (rectangleIndicator == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no null check applies; a root of another
      // type throws ClassCastException here, not the missing-view error.
      BaseSwipeRefreshLayout refresh = (BaseSwipeRefreshLayout) rootView;

      id = R.id.rlCreate;
      StyleTextView rlCreate = rootView.findViewById(id);
      if (rlCreate == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      RadiusGradientLinearlayout rlFilter = rootView.findViewById(id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvEkc;
      TextView tvEkc = rootView.findViewById(id);
      if (tvEkc == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvKkc;
      TextView tvKkc = rootView.findViewById(id);
      if (tvKkc == null) {
        break missingId;
      }

      id = R.id.tvLeaderboard;
      StyleTextView tvLeaderboard = rootView.findViewById(id);
      if (tvLeaderboard == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, giving the
      // same object as refresh.
      return new FragmentMeetBinding((BaseSwipeRefreshLayout) rootView, appBarLayout, cardTask,
          coordinator, ivAvatar, ivNet, llTalk, llText, llToParty, llWallet, rectangleIndicator,
          recycleView, refresh, rlCreate, rlFilter, tv1, tv2, tvEkc, tvEvaluate, tvFilter, tvKkc,
          tvLeaderboard, viewPager2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a holder with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

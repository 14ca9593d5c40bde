/*
 * Holds typed references to the fragment_kkc_record layout: a FrameLayout root, one RecyclerView
 * and one BaseSwipeRefreshLayout. inflate builds the tree and hands it to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one missing.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;

public final class FragmentKkcRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  /**
   * The field name swipeRefresh maps to the layout id swipe_refresh, as the lookup in bind shows.
   */
  @NonNull
  public final BaseSwipeRefreshLayout swipeRefresh;

  private FragmentKkcRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull BaseSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKkcRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKkcRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root, and attaching through
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kkc_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * recycleview is looked up before swipe_refresh, so if both are absent only recycleview is named
   * in the exception.
   */
  @NonNull
  public static FragmentKkcRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      BaseSwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; another root type throws ClassCastException
      // here.
      return new FragmentKkcRecordBinding((FrameLayout) rootView, recycleview, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

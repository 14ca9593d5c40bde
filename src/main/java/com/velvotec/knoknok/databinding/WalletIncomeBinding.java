/*
 * Binds the wallet_income layout, a FrameLayout root, to typed fields for its RecyclerView and
 * BaseSwipeRefreshLayout. The inflate overloads inflate the layout unattached, optionally add it
 * to the parent, and hand the root to bind. bind checks both IDs in order and throws on the first
 * missing one.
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

public final class WalletIncomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefresh;

  private WalletIncomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycleview,
      @NonNull BaseSwipeRefreshLayout swipeRefresh) {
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
  public static WalletIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so inflate returns the layout root itself.
    View root = inflater.inflate(R.layout.wallet_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletIncomeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the view that was not found; the constructor runs
    // only when both lookups succeed.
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

      // The cast assumes the layout root is a FrameLayout, otherwise ClassCastException.
      return new WalletIncomeBinding((FrameLayout) rootView, recycleview, swipeRefresh);
    }
    // Turns the ID into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

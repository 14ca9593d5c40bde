/*
 * Binds UserFollowFragment's swipe-refresh layout and recycler view from its root view and nulls
 * both on unbind. A missing id or a mismatched view type throws during binding.
 */
package com.velvotec.knoknok.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;

public class UserFollowFragment_ViewBinding implements Unbinder {
  private UserFollowFragment target;

  @UiThread
  public UserFollowFragment_ViewBinding(UserFollowFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", BaseSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFollowFragment target = this.target;
    // Throws on a second unbind, once the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
  }
}

/*
 * Binds a SystemNotificationActivity's toolbar, swipe refresh layout and recycler view by id, and
 * unbind clears them. The one-argument constructor searches from the window's decor view, so it
 * has to run after the activity's content view is set.
 */
package com.velvotec.knoknok.message.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;

public class SystemNotificationActivity_ViewBinding implements Unbinder {
  private SystemNotificationActivity target;

  public SystemNotificationActivity_ViewBinding(SystemNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemNotificationActivity_ViewBinding(SystemNotificationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", BaseSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemNotificationActivity target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
  }
}

/*
 * Binds ViewUserActivity's toolbar, list and refresh layout to its fields. There are no click
 * bindings, and unbind nulls the three fields once.
 */
package com.velvotec.knoknok.mine.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

/**
 * Binds ViewUserActivity's views and clicks (written by hand in ButterKnife's generated form).
 */
public class ViewUserActivity_ViewBinding implements Unbinder {
  private ViewUserActivity target;

  public ViewUserActivity_ViewBinding(ViewUserActivity target) {
    // Searches the whole window via the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ViewUserActivity_ViewBinding(final ViewUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", BaseSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ViewUserActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}

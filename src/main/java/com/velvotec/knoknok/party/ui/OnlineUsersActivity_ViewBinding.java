/*
 * Binds OnlineUsersActivity's toolbar, list, host panel and count text, and sends taps on the use
 * button to onclick; unbind clears all of them.
 */
package com.velvotec.knoknok.party.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

public class OnlineUsersActivity_ViewBinding implements Unbinder {
  private OnlineUsersActivity target;

  private View view2131297916;

  @UiThread
  public OnlineUsersActivity_ViewBinding(OnlineUsersActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineUsersActivity_ViewBinding(final OnlineUsersActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rlSpeed = Utils.findRequiredViewAsType(source, R.id.rl_speed, "field 'rlSpeed'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Only the use button gets a click binding here; the activity sets the toolbar's navigation
    // click itself.
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'onclick'");
    view2131297916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineUsersActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.rlSpeed = null;
    target.tvCount = null;

    // Removing the listener also drops its captured reference to the activity.
    view2131297916.setOnClickListener(null);
    view2131297916 = null;
  }
}

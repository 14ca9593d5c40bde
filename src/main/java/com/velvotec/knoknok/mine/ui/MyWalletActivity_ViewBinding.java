/*
 * Connects MyWalletActivity to its layout. Four views are bound to activity fields, and seven more
 * views, known here only by numeric ids, all forward clicks to target.onClick, which tells them
 * apart by the tapped view. The clickable views are kept in fields named after their ids so unbind
 * can drop their listeners after nulling the activity's fields.
 */
package com.velvotec.knoknok.mine.ui;

import android.view.View;

import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

/**
 * Binds MyWalletActivity's views and clicks (written by hand in ButterKnife's generated form).
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;
  /**
   * Held only to detach this view's listener in unbind; the six fields below play the same part
   * for their views.
   */
  private View view2131297550;
  private View view2131297557;
  private View view2131297512;
  private View view2131297533;
  private View view2131297499;
  private View view2131296860;
  private View view2131297698;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the decor view as the search root, so it is valid only once the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final target parameter is what the anonymous listeners capture and call.
   */
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.goldRecycleview = Utils.findRequiredViewAsType(source, R.id.gold_recycleview, "field 'goldRecycleview'", RecyclerView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvGoldBean = Utils.findRequiredViewAsType(source, R.id.tv_gold_bean, "field 'tvGoldBean'", TextView.class);
    // These lookups pass the numeric id directly. Each view must exist under source or
    // findRequiredView throws, and it is never cast, so any View type works.
    view = Utils.findRequiredView(source, 2131297550, "method 'onClick'");
    view2131297550 = view;
    // Debounced, so a second tap that arrives before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297557, "method 'onClick'");
    view2131297557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297512, "method 'onClick'");
    view2131297512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297533, "method 'onClick'");
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297499, "method 'onClick'");
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296860, "method 'onClick'");
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297698, "method 'onClick'");
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind finds target null and throws instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.goldRecycleview = null;
    target.tvGold = null;
    target.tvGoldBean = null;
    // Clearing each listener lets go of the anonymous class that holds the activity.
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131297512.setOnClickListener(null);
    view2131297512 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
  }
}

/*
 * Connects GoldRechargeDialog's Butter Knife fields and click handler to the inflated layout. The
 * constructor looks up recycleview and tvTitle, failing if a view is missing or has the wrong
 * type. Taps on iv_close and to_see_ad go to target.onClick through debouncing listeners. unbind
 * undoes all of this once.
 */
package com.velvotec.knoknok.party.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

public class GoldRechargeDialog_ViewBinding implements Unbinder {
  private GoldRechargeDialog target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view7f0901c4;

  private View view7f0905a2;

  @UiThread
  public GoldRechargeDialog_ViewBinding(GoldRechargeDialog target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_see_ad, "method 'onClick'");
    view7f0905a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldRechargeDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, even before the fields and listeners below
    // are reset.
    this.target = null;

    target.recycleview = null;
    target.tvTitle = null;

    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f0905a2.setOnClickListener(null);
    view7f0905a2 = null;
  }
}

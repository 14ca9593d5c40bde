/*
 * Binds SettingChargeDialog's option rows, labels and buttons from a given root view. Clicks on
 * the two option rows and on the cancel and confirm labels go to the dialog's onClick. unbind
 * reverses this once by nulling the fields and detaching the four listeners.
 */
package com.velvotec.knoknok.mine.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

public class SettingChargeDialog_ViewBinding implements Unbinder {
  private SettingChargeDialog target;

  private View rlFreeView;

  private View rlFiveView;

  private View tvCancelView;

  private View tvSureView;

  @UiThread
  public SettingChargeDialog_ViewBinding(SettingChargeDialog target, View source) {
    this.target = target;

    View view;
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_free, "field 'rlFree' and method 'onClick'");
    target.rlFree = Utils.castView(view, R.id.rl_free, "field 'rlFree'", RelativeLayout.class);
    rlFreeView = view;
    // Debounced so that a rapid second tap, for example on confirm, does not reach onClick twice
    // before the first tap is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_five, "field 'rlFive' and method 'onClick'");
    target.rlFive = Utils.castView(view, R.id.rl_five, "field 'rlFive'", RelativeLayout.class);
    rlFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingChargeDialog target = this.target;
    // Unbinding twice throws instead of nulling fields that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFree = null;
    target.rlFree = null;
    target.tvFive = null;
    target.rlFive = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // dialog.
    rlFreeView.setOnClickListener(null);
    rlFreeView = null;
    rlFiveView.setOnClickListener(null);
    rlFiveView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}

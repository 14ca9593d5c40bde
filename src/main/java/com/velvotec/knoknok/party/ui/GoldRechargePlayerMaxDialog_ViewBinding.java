/*
 * Binds GoldRechargePlayerMaxDialog's view fields and click handlers from a given root view, and
 * releases them again in unbind. The close and ad buttons both route to the same onClick, which
 * tells them apart by view id.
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

public class GoldRechargePlayerMaxDialog_ViewBinding implements Unbinder {
  private GoldRechargePlayerMaxDialog target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  private View view2131296708;

  private View view2131297698;

  @UiThread
  public GoldRechargePlayerMaxDialog_ViewBinding(final GoldRechargePlayerMaxDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time, naming the quoted field or method, when the layout lacks the
    // id.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131296708 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_see_ad, "method 'onClick'");
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldRechargePlayerMaxDialog target = this.target;
    // unbind can run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.tvTitle = null;

    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
  }
}

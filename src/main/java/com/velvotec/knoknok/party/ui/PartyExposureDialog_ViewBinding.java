/*
 * Binds tvSure and tvResidue in PartyExposureDialog, sends clicks on both the confirm and cancel
 * views to its single onclick method (which switches on the view id), and detaches everything in
 * unbind.
 */
package com.velvotec.knoknok.party.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

public class PartyExposureDialog_ViewBinding implements Unbinder {
  private PartyExposureDialog target;

  private View view7f09066a;

  private View view7f0905c8;

  public PartyExposureDialog_ViewBinding(PartyExposureDialog target, View source) {
    this.target = target;

    View view;
    // tv_sure is looked up once and serves both as the tvSure field and as a click source. The
    // text lists both uses for the error a missing view would raise.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onclick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f09066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
    // tv_cancel has no field in the dialog. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    view7f0905c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartyExposureDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.tvResidue = null;

    // Both click listeners are detached, so neither view keeps the dialog reachable.
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
    view7f0905c8.setOnClickListener(null);
    view7f0905c8 = null;
  }
}

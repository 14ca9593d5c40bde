/*
 * Connects a PartyExposurePayDialog to its inflated layout. The constructor looks up each required
 * view by id and stores it in the dialog's fields. It also sends clicks on the three plan rows and
 * the two text actions to the dialog's single onClick method. The constructor must run after the
 * layout is inflated, and unbind may be called once afterwards to undo every assignment and
 * listener. The private view fields exist only so unbind can detach the listeners added here.
 */
package com.velvotec.knoknok.party.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

public class PartyExposurePayDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PartyExposurePayDialog target;

  /**
   * Kept apart from the dialog's own field so unbind can still remove the click listener after the
   * dialog's copy is nulled.
   */
  private View llOneMonthView;

  private View llThreeMonthView;

  private View llTwelveMonthView;

  private View tvOpenVipView;

  private View tvMemberServiceView;

  public PartyExposurePayDialog_ViewBinding(final PartyExposurePayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // absent from source, so a layout missing any of these views fails at bind time rather than
    // later on a null field.
    view = Utils.findRequiredView(source, R.id.ll_one_month, "field 'llOneMonth' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout.
    target.llOneMonth = Utils.castView(view, R.id.ll_one_month, "field 'llOneMonth'", LinearLayout.class);
    llOneMonthView = view;
    // The debouncing listener drops further clicks until the library re-enables them on a later
    // main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three_month, "field 'llThreeMonth' and method 'onClick'");
    target.llThreeMonth = Utils.castView(view, R.id.ll_three_month, "field 'llThreeMonth'", LinearLayout.class);
    llThreeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_twelve_month, "field 'llTwelveMonth' and method 'onClick'");
    target.llTwelveMonth = Utils.castView(view, R.id.ll_twelve_month, "field 'llTwelveMonth'", LinearLayout.class);
    llTwelveMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned, with a type check, and get no listener.
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tvPrice1'", TextView.class);
    target.tvPrice1Unit = Utils.findRequiredViewAsType(source, R.id.tv_price_1_unit, "field 'tvPrice1Unit'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'tvPrice3'", TextView.class);
    target.tvPrice3Unit = Utils.findRequiredViewAsType(source, R.id.tv_price_3_unit, "field 'tvPrice3Unit'", TextView.class);
    target.tvPrice12 = Utils.findRequiredViewAsType(source, R.id.tv_price_12, "field 'tvPrice12'", TextView.class);
    target.tvDiscounts1 = Utils.findRequiredViewAsType(source, R.id.tv_discounts_1, "field 'tvDiscounts1'", TextView.class);
    target.tvDiscounts3 = Utils.findRequiredViewAsType(source, R.id.tv_discounts_3, "field 'tvDiscounts3'", TextView.class);
    target.tvDiscounts12 = Utils.findRequiredViewAsType(source, R.id.tv_discounts_12, "field 'tvDiscounts12'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar1'", ProgressBar.class);
    target.tvPrice12Unit = Utils.findRequiredViewAsType(source, R.id.tv_price_12_unit, "field 'tvPrice12Unit'", TextView.class);
    target.rlIv = Utils.findRequiredViewAsType(source, R.id.rl_iv, "field 'rlIv'", RelativeLayout.class);
    // Only the click is bound; the dialog keeps no field for this view, so the field here is the
    // binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onClick'");
    tvOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_service, "method 'onClick'");
    tvMemberServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before anything is cleared, so a
    // second call throws instead of clearing twice.
    PartyExposurePayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its references to the views of a discarded layout.
    target.llOneMonth = null;
    target.llThreeMonth = null;
    target.llTwelveMonth = null;
    target.tvPrice1 = null;
    target.tvPrice1Unit = null;
    target.tvPrice3 = null;
    target.tvPrice3Unit = null;
    target.tvPrice12 = null;
    target.tvDiscounts1 = null;
    target.tvDiscounts3 = null;
    target.tvDiscounts12 = null;
    target.llPrice = null;
    target.progressBar = null;
    target.progressBar1 = null;
    target.tvPrice12Unit = null;
    target.rlIv = null;

    // Removing the listeners breaks the link from each view back to the dialog, which every
    // anonymous listener holds through the captured target.
    llOneMonthView.setOnClickListener(null);
    llOneMonthView = null;
    llThreeMonthView.setOnClickListener(null);
    llThreeMonthView = null;
    llTwelveMonthView.setOnClickListener(null);
    llTwelveMonthView = null;
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
    tvMemberServiceView.setOnClickListener(null);
    tvMemberServiceView = null;
  }
}

/*
 * Finds OpenVipPlayerMaxDialog's views inside the source view and stores them in the dialog's
 * fields. It routes taps on the three plan rows, the open button and the member-service view to
 * the dialog's one onClick. Each required lookup fails at once with the given description when its
 * id is absent from the layout. The five clickable views are also kept here, so unbind can detach
 * their listeners after the dialog's fields are cleared. unbind must run at most once per binding.
 */
package com.velvotec.knoknok.dialog;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import cn.bingoogolapple.bgabanner.BGABanner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

/**
 * Binds OpenVipPlayerMaxDialog's views and clicks (written by hand in ButterKnife's generated form).
 */
public class OpenVipPlayerMaxDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  private OpenVipPlayerMaxDialog target;
  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewLlOneMonth;
  private View viewLlThreeMonth;
  private View viewLlTwelveMonth;
  private View viewTvOpenVip;
  private View viewTvMemberService;

  /**
   * Must run after the dialog's layout is inflated into source, because every lookup below is
   * required.
   */
  public OpenVipPlayerMaxDialog_ViewBinding(final OpenVipPlayerMaxDialog target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing.
    target.homeBgaBanner = Utils.findRequiredViewAsType(source, R.id.home_bga_banner, "field 'homeBgaBanner'", BGABanner.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tvPrice1'", TextView.class);
    target.tvPrice1Unit = Utils.findRequiredViewAsType(source, R.id.tv_price_1_unit, "field 'tvPrice1Unit'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'tvPrice3'", TextView.class);
    target.tvPrice3Unit = Utils.findRequiredViewAsType(source, R.id.tv_price_3_unit, "field 'tvPrice3Unit'", TextView.class);
    target.tvPrice12 = Utils.findRequiredViewAsType(source, R.id.tv_price_12, "field 'tvPrice12'", TextView.class);
    target.tvDiscounts1 = Utils.findRequiredViewAsType(source, R.id.tv_discounts_1, "field 'tvDiscounts1'", TextView.class);
    target.tvDiscounts3 = Utils.findRequiredViewAsType(source, R.id.tv_discounts_3, "field 'tvDiscounts3'", TextView.class);
    target.tvDiscounts12 = Utils.findRequiredViewAsType(source, R.id.tv_discounts_12, "field 'tvDiscounts12'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar1'", ProgressBar.class);
    target.tvPrice12Unit = Utils.findRequiredViewAsType(source, R.id.tv_price_12_unit, "field 'tvPrice12Unit'", TextView.class);
    // This view is fetched untyped, so it can be both cast into a field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_one_month, "field 'llOneMonth' and method 'onClick'");
    target.llOneMonth = Utils.castView(view, R.id.ll_one_month, "field 'llOneMonth'", LinearLayout.class);
    viewLlOneMonth = view;
    // The debouncing listener drops a repeat tap that arrives before clicks are re-enabled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share one onClick, which receives the tapped view and must tell them
        // apart itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three_month, "field 'llThreeMonth' and method 'onClick'");
    target.llThreeMonth = Utils.castView(view, R.id.ll_three_month, "field 'llThreeMonth'", LinearLayout.class);
    viewLlThreeMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_twelve_month, "field 'llTwelveMonth' and method 'onClick'");
    target.llTwelveMonth = Utils.castView(view, R.id.ll_twelve_month, "field 'llTwelveMonth'", LinearLayout.class);
    viewLlTwelveMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The open button gets only a listener and no field on the dialog.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onClick'");
    viewTvOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_service, "method 'onClick'");
    viewTvMemberService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and then nulling the field makes a second unbind throw instead of
    // silently repeating.
    OpenVipPlayerMaxDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBgaBanner = null;
    target.llOneMonth = null;
    target.llThreeMonth = null;
    target.llTwelveMonth = null;
    target.tvTips = null;
    target.tvPrice1 = null;
    target.tvPrice1Unit = null;
    target.tvPrice3 = null;
    target.tvPrice3Unit = null;
    target.tvPrice12 = null;
    target.tvDiscounts1 = null;
    target.tvDiscounts3 = null;
    target.tvDiscounts12 = null;
    target.llPrice = null;
    target.progressBar1 = null;
    target.tvPrice12Unit = null;
    // Removing each listener before dropping the reference leaves no view holding a callback into
    // the cleared dialog.
    viewLlOneMonth.setOnClickListener(null);
    viewLlOneMonth = null;
    viewLlThreeMonth.setOnClickListener(null);
    viewLlThreeMonth = null;
    viewLlTwelveMonth.setOnClickListener(null);
    viewLlTwelveMonth = null;
    viewTvOpenVip.setOnClickListener(null);
    viewTvOpenVip = null;
    viewTvMemberService.setOnClickListener(null);
    viewTvMemberService = null;
  }
}

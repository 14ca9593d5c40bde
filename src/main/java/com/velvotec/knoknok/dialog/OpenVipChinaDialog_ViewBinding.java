/*
 * Wires an inflated dialog layout into the fields of an OpenVipChinaDialog and sends clicks on
 * five views to its onClick method, then undoes both on unbind. The constructor looks up each view
 * by resource id in the source view, casts it to the field's type and assigns it. The five
 * clickable views are also kept in private fields so that unbind can detach their listeners.
 * unbind may run only once: it nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.velvotec.knoknok.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.velvotec.knoknok.R;

public class OpenVipChinaDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind. A null value means the bindings are already cleared.
     */
    private OpenVipChinaDialog target;
    /**
     * Kept only so unbind can remove the click listener. The three month rows are also stored on
     * the target, but the open and service views exist only in these fields.
     */
    private View oneMonthView;
    private View threeMonthView;
    private View twelveMonthView;
    private View openVipView;
    private View memberServiceView;

    /**
     * Each findRequired call throws if the id is missing from source, and its message includes the
     * quoted description. A layout that lacks any of these ids therefore fails here instead of
     * leaving a null field.
     */
    public OpenVipChinaDialog_ViewBinding(OpenVipChinaDialog target, View source) {
        this.target = target;

        target.homeBgaBanner = Utils.findRequiredViewAsType(source, R.id.home_bga_banner, "field 'homeBgaBanner'", BGABanner.class);
        // This view is both a field and a click source, so it is looked up once and then cast.
        View view = Utils.findRequiredView(source, R.id.ll_one_month, "field 'llOneMonth' and method 'onClick'");
        target.llOneMonth = Utils.castView(view, R.id.ll_one_month, "field 'llOneMonth'", LinearLayout.class);
        oneMonthView = view;
        // The debouncing listener ignores repeat taps that arrive before the main thread
        // re-enables it, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_three_month, "field 'llThreeMonth' and method 'onClick'");
        target.llThreeMonth = Utils.castView(view, R.id.ll_three_month, "field 'llThreeMonth'", LinearLayout.class);
        threeMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_twelve_month, "field 'llTwelveMonth' and method 'onClick'");
        target.llTwelveMonth = Utils.castView(view, R.id.ll_twelve_month, "field 'llTwelveMonth'", LinearLayout.class);
        twelveMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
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
        // The open and service buttons are bound for clicks only. No target field receives them.
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onClick'");
        openVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_member_service, "method 'onClick'");
        memberServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OpenVipChinaDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above catches any second call.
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

        // Removing the listeners stops these views from holding the anonymous listeners that
        // reference the target.
        oneMonthView.setOnClickListener(null);
        oneMonthView = null;
        threeMonthView.setOnClickListener(null);
        threeMonthView = null;
        twelveMonthView.setOnClickListener(null);
        twelveMonthView = null;
        openVipView.setOnClickListener(null);
        openVipView = null;
        memberServiceView.setOnClickListener(null);
        memberServiceView = null;
    }
}

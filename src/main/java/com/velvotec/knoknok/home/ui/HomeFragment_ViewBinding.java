/*
 * Connects HomeFragment's annotated view fields and its onclick handler to views found in the
 * inflated layout, and unbind reverses every one of those links. The constructor fills the fields
 * and attaches click listeners; for the three clickable views it also keeps its own view
 * reference, so unbind can detach their listeners after the fragment's fields are cleared.
 */
package com.velvotec.knoknok.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.SlidingTabLayoutCustom;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View fabPublishView;
    private View llPokeView;
    private View ivScreenView;

    /**
     * Each lookup is required: a missing id or a view of the wrong type throws at once, and the
     * message string names the field or method involved.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", RelativeLayout.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayoutCustom.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvPokeTime = Utils.findRequiredViewAsType(source, R.id.tv_poke_time, "field 'tvPokeTime'", TextView.class);
        // fab_publish is both a field and a click source, so it is found once, cast for the field
        // and kept for its listener.
        View view = Utils.findRequiredView(source, R.id.fab_publish, "field 'fabPublish' and method 'onclick'");
        target.fabPublish = Utils.castView(view, R.id.fab_publish, "field 'fabPublish'", FloatingActionButton.class);
        fabPublishView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, and every
        // clickable view routes to the same onclick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_poke, "field 'llPoke' and method 'onclick'");
        target.llPoke = Utils.castView(view, R.id.ll_poke, "field 'llPoke'", LinearLayout.class);
        llPokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // iv_screen only has a click handler, so no field is set for it; ivScreenView keeps it for
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_screen, "method 'onclick'");
        ivScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinator = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.tvPokeTime = null;
        target.fabPublish = null;
        target.llPoke = null;
        target.rlTip = null;
        target.tvTip = null;

        // Detaching listeners stops clicks from calling back into a fragment whose fields are
        // already null.
        fabPublishView.setOnClickListener(null);
        fabPublishView = null;
        llPokeView.setOnClickListener(null);
        llPokeView = null;
        ivScreenView.setOnClickListener(null);
        ivScreenView = null;
    }
}

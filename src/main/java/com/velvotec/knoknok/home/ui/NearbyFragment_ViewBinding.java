/*
 * Connects a NearbyFragment to its inflated layout: the constructor finds the refresh layout, list
 * and three other views by id, stores them in the fragment's fields, and sends taps on two text
 * views to the fragment's single onClick. unbind undoes this once, clearing the fragment's fields
 * and removing both click listeners so the views no longer reach the fragment.
 */
package com.velvotec.knoknok.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;

public class NearbyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as already released.
     */
    private NearbyFragment target;

    /**
     * Kept so unbind can detach the listeners; tv_go_complete gets no fragment field, so
     * goCompleteView is its only handle.
     */
    private View goSettingView;
    private View goCompleteView;

    public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
        this.target = target;
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", BaseSwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView throws if the id is missing from source; this one view then serves as
        // both the tvGoSetting field and a click source.
        View view = Utils.findRequiredView(source, R.id.tv_go_setting, "field 'tvGoSetting' and method 'onClick'");
        target.tvGoSetting = Utils.castView(view, R.id.tv_go_setting, "field 'tvGoSetting'", TextView.class);
        goSettingView = view;
        // Both listeners call the same onClick, so the fragment must tell tv_go_setting from
        // tv_go_complete by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlLocalNull = Utils.findRequiredViewAsType(source, R.id.rl_local_null, "field 'rlLocalNull'", LinearLayout.class);
        target.rlCompleteness = Utils.findRequiredViewAsType(source, R.id.rl_completeness, "field 'rlCompleteness'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_go_complete, "method 'onClick'");
        goCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NearbyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.recyclerView = null;
        target.tvGoSetting = null;
        target.rlLocalNull = null;
        target.rlCompleteness = null;

        goSettingView.setOnClickListener(null);
        goSettingView = null;
        goCompleteView.setOnClickListener(null);
        goCompleteView = null;
    }
}

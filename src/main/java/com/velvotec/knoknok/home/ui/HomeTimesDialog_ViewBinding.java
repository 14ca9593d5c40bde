/*
 * Connects HomeTimesDialog's tv field and its onclick handler to views in the inflated dialog
 * layout. unbind clears the field and removes both listeners, and it can be called only once.
 */
package com.velvotec.knoknok.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

public class HomeTimesDialog_ViewBinding implements Unbinder {
    private HomeTimesDialog target;

    private View tvSureView;
    private View cancelView;

    public HomeTimesDialog_ViewBinding(final HomeTimesDialog target, View source) {
        this.target = target;

        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        // tv_sure and cancel only feed onclick, so each view is kept just to remove its listener
        // in unbind; all lookups throw if an id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onclick'");
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onclick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeTimesDialog target = this.target;
        // Clearing target on the first call makes any second unbind throw instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;

        tvSureView.setOnClickListener(null);
        tvSureView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

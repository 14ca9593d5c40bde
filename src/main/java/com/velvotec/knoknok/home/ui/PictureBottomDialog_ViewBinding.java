/*
 * Attaches debounced click listeners to the camera, photo and cancel views, each forwarding to
 * PictureBottomDialog.onClick. The views are kept here so unbind can detach them. No views are
 * stored on the dialog itself, so unbind clears only this class's references.
 */
package com.velvotec.knoknok.home.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

public class PictureBottomDialog_ViewBinding implements Unbinder {
    private PictureBottomDialog target;

    private View cameraView;
    private View photoView;
    private View cancelView;

    public PictureBottomDialog_ViewBinding(final PictureBottomDialog target, View source) {
        this.target = target;

        // findRequiredView throws when an id is absent from source, so all three buttons must be
        // in the layout.
        View view = Utils.findRequiredView(source, R.id.camera, "method 'onClick'");
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo, "method 'onClick'");
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
        // longer keep it reachable.
        cameraView.setOnClickListener(null);
        cameraView = null;
        photoView.setOnClickListener(null);
        photoView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

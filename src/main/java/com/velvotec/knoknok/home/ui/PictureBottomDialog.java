/*
 * Shows a bottom sheet with camera, photo and cancel buttons. Camera and photo call the matching
 * OnTakeClickListener method when a listener is set, and every button then dismisses the sheet.
 * onStart pins the window to the bottom edge at full screen width over a transparent background.
 */
package com.velvotec.knoknok.home.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotec.knoknok.R;

/**
 * @describe 选择拍摄或选择
 */

public class PictureBottomDialog extends DialogFragment {
    private Window window;
    private View frView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the content view is attached, so the dialog shows no title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.fragment_screen_bottom, null);
        // Sends taps on camera, photo and cancel to onClick.
        ButterKnife.bind(this,frView);
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start; lp.width takes the display width in pixels, so a 1080-pixel-wide
        // screen gives a 1080-pixel-wide sheet.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
    }

    @OnClick({R.id.camera, R.id.photo, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.camera:
                // onTakeClickListener is set through setOnClick; it is not kept when the dialog is
                // recreated, in which case the tap only dismisses.
                if (onTakeClickListener != null) {
                    onTakeClickListener.onTakePhoto();
                }
                dismiss();
                break;

            case R.id.photo:
                if (onTakeClickListener != null) {
                    onTakeClickListener.onPickPhoto();
                }
                dismiss();
                break;

            case R.id.cancel:
                dismiss();
                break;

            default:
        }
    }

    /**
     * Null until setOnClick is called; onClick checks for null before each use.
     */
    private OnTakeClickListener onTakeClickListener;

    public interface OnTakeClickListener {
        void onTakePhoto();
        void onPickPhoto();
    }

    /**
     * Call before the user taps; a later call replaces the earlier listener.
     */
    public void setOnClick(OnTakeClickListener onTakeClickListener) {
        this.onTakeClickListener = onTakeClickListener;
    }

}

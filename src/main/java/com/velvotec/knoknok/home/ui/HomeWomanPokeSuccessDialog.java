/*
 * A full-width, untitled dialog that HomeWomanPokeDialog opens after a poke when the cached user's
 * isAuth is not 1. Confirm starts the auth activity through ActivityRequest and then closes.
 * Cancel only closes. Window setup happens in onStart, after the dialog window exists.
 */
package com.velvotec.knoknok.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.im.model.UserCacheInfo;

public class HomeWomanPokeSuccessDialog extends DialogFragment {

    @BindView(R.id.tv_sure)
    TextView tvSure;

    private View frView;

    private Window window;

    private OnSureListener onSureListener;


    private UserCacheInfo userCache;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Title area removed before the view is returned to the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_home_woman_poke_success, null);
        ButterKnife.bind(this, frView);
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same window setup as the poke dialog: transparent background and width equal to the
        // screen width in pixels.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        int width = getResources().getDisplayMetrics().widthPixels;
        params.width = width;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The auth screen is started from the host activity while the dialog is still
                // attached, so getActivity() refers to a live activity.
                ActivityRequest.goAuthActivity(getActivity());
                dismiss();

                break;
        }

    }






    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    /**
     * Callback type with a single int argument, stored by setOnSureListener.
     */
    public interface OnSureListener {
        void onSure(int fiveGem);
    }
}

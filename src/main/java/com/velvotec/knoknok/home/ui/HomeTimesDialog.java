/*
 * Shows a full-width dialog giving today's remaining greeting count, read from the "times"
 * argument. The confirm button closes the dialog and then calls the optional listener; cancel only
 * closes it.
 */
package com.velvotec.knoknok.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotec.knoknok.R;

public class HomeTimesDialog extends DialogFragment {

    private Window window;
    private OnSelectListener onSelectListener;
    private View frView;
    @BindView(R.id.tv)
    TextView tv;
    private int times;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup       container,
                             @Nullable Bundle savedInstanceState) {
        // request a window without the title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflating with a null parent means the layout's root layout params are not applied;
        // width is set on the window in onStart instead.
        frView = inflater.inflate(R.layout.dialog_home_times, null);
        ButterKnife.bind(this, frView);
        // Arguments must be set before showing, as HomeFragment does; a missing "times" key gives
        // 0.
        times = getArguments().getInt("times", 0);

        return frView;
    }


    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        // The string resource is a format pattern whose placeholder receives the count; for
        // example, 3 fills it with 3.
        tv.setText(String.format(getString(R.string.home_times_dialog), times));
    }

    @OnClick({R.id.tv_sure, R.id.cancel})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The dialog closes before the callback runs, so a dialog opened by the listener
                // does not appear on top of this one.
                dismiss();
                if (null != onSelectListener) {
                    onSelectListener.onSelect();
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect();
    }
}

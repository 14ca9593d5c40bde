/*
 * Confirmation dialog that shows how many exposure boosts remain, taken from the "count" argument
 * (default 0). Confirm passes that count to the listener set through setOnSelectListener and
 * closes; cancel only closes.
 */
package com.velvotec.knoknok.party.ui;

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

public class PartyExposureDialog extends DialogFragment {
    private Window window;
    private View frView;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private OnSelectListener onSelectListener;
    @BindView(R.id.tv_residue)
    TextView tvResidue;
    private int residueCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_exposure_party, null);
        ButterKnife.bind(this, frView);
        // The count is read once at creation. Later clicks report this same value.
        residueCount = getArguments().getInt("count", 0);
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the width is set, to the full display width. Gravity stays at the window's default.
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        // The party_exposure_residue string must contain one integer format specifier. With a
        // count of 3, the 3 is inserted into that text.
        tvResidue.setText(String.format(getString(R.string.party_exposure_residue), residueCount));
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Without a listener, confirm does nothing and the dialog stays open. With one, it
                // receives residueCount and the dialog is dismissed.
                if (onSelectListener != null) {
                    onSelectListener.click(residueCount);
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Callback for the confirm button. It carries the remaining count the dialog was created with.
     */
    public interface OnSelectListener {
        void click(int count);
    }
}

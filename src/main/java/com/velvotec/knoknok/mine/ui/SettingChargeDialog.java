/*
 * A dialog that lets the user choose between a free option (charge 0) and a fixed charge of 5, and
 * reports the choice to a listener. The starting value comes from the "charge" argument. Tapping
 * an option updates charge and redraws the highlight. The confirm button passes charge to the
 * listener and then dismisses; cancel dismisses without a callback.
 */
package com.velvotec.knoknok.mine.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotec.knoknok.R;

public class SettingChargeDialog extends DialogFragment {

    /**
     * Must be set through setOnSelectListener before the confirm tap, since onClick calls it
     * without a null check.
     */
    private OnSelectListener onSelectListener;

    private View frView;
    private Window window;
    @BindView(R.id.tv_free)
    @SuppressWarnings("all")
    TextView tvFree;
    @BindView(R.id.rl_free)
    @SuppressWarnings("all")
    RelativeLayout rlFree;
    @BindView(R.id.tv_five)
    @SuppressWarnings("all")
    TextView tvFive;
    @BindView(R.id.rl_five)
    @SuppressWarnings("all")
    RelativeLayout rlFive;
    @BindView(R.id.tv_cancel)
    @SuppressWarnings("all")
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    @SuppressWarnings("all")
    TextView tvSure;
    private int partyId;
    /**
     * Current selection: 0 for the free option, 5 after the other row is tapped.
     */
    private int charge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The title feature is requested here, before the dialog receives the fragment's view,
        // because window features must be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Inflated with no parent, so the layout's root size is ignored; onStart widens the window
        // to full width instead.
        frView = inflater.inflate(R.layout.fragment_charge_chat, null);
        ButterKnife.bind(this, frView);
        // getArguments must be non-null here; a missing "charge" key falls back to 0, the free
        // option.
        charge = getArguments().getInt("charge", 0);
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        // Called from onStart, so the highlight is reapplied from the current charge each time the
        // dialog becomes visible again.
        initView();
    }

    private void initView() {
        tvFive.setText(String.format(getString(R.string.setting_charge_chat_five), 5));
        // Only charge 0 highlights the free row; any other value, not just 5, highlights the paid
        // row. The selected row gets color_22 at 20sp and the other row a fixed color at 16sp.
        if (charge == 0) {
            tvFree.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_22));
            tvFree.setTextSize(20);
            tvFive.setTextColor(Color.parseColor("#D5D8DF"));
            tvFive.setTextSize(16);
        } else {
            tvFive.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_22));
            tvFive.setTextSize(20);
            tvFree.setTextColor(Color.parseColor("#D5D8DF"));
            tvFree.setTextSize(16);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.rl_free, R.id.tv_sure, R.id.rl_five})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.rl_free:
                // Choosing an option stores it and refreshes the highlight set by initView.
                charge = 0;
                initView();
                break;
            case R.id.tv_sure:
                // Confirm reports the current selection, which is still the argument value if the
                // user changed nothing.
                onSelectListener.click(charge);
                dismiss();
                break;
            case R.id.rl_five:
                charge = 5;
                initView();
                break;
            default:
                break;
        }
    }


    public interface OnSelectListener {
        void click(int text);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}

/*
 * A dialog reusing the dialog_home_times layout that says no pokes are left. Confirm dismisses the
 * dialog first and then calls onSelect if a listener is set. Cancel only dismisses.
 */
package com.velvotec.knoknok.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvotec.knoknok.R;

/**
 * Offered when no greetings are left: confirm goes on to open VIP (onSelect).
 */
public class PockOpenVipDialog extends DialogFragment {
    /**
     * Stays null unless setOnSelectListener is called. In that case confirm just closes the
     * dialog.
     */
    private OnSelectListener onSelectListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_times, container, false);
        ((TextView) view.findViewById(R.id.tv)).setText(R.string.poke_count_no_time);
        // The dialog closes before the callback, so the listener runs with the dialog already
        // gone.
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (onSelectListener != null) {
                onSelectListener.onSelect();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Implementers must provide both methods, and this dialog calls only onSelect.
     */
    public interface OnSelectListener {
        void onSelect();

        void SendGiftSuccess();
    }
}

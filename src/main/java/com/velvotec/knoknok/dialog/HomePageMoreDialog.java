/*
 * Builds a small menu dialog from a layout with three text rows and forwards the chosen action to
 * an optional listener. Each action row dismisses the dialog before calling back. A tap with no
 * listener set only closes it.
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
 * The profile's more menu: follow or unfollow ("follow" 1 = followed) and block.
 */
public class HomePageMoreDialog extends DialogFragment {
    private OnSelectListener onSelectListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_page_more, container, false);
        TextView tvFollow = view.findViewById(R.id.tv_follow);
        // Only the exact value 1 shows the followed label. Any other value, including 0 when the
        // key is absent, shows follow.
        tvFollow.setText(getArguments().getInt("follow") == 1 ? R.string.mine_followed : R.string.mine_follow);
        tvFollow.setOnClickListener(v -> {
            dismiss();
            if (onSelectListener != null) {
                onSelectListener.selectFollow();
            }
        });
        view.findViewById(R.id.tv_block).setOnClickListener(v -> {
            dismiss();
            if (onSelectListener != null) {
                // The argument is always 1 here; this menu never passes another value.
                onSelectListener.selectBlock(1);
            }
        });
        // Cancel only dismisses and never calls the listener.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void selectFollow();

        void selectBlock(int block);
    }
}

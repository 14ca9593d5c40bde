/*
 * Shows a list dialog whose rows come from an EditReligionAdapter fed by the fragment arguments,
 * and reports the tapped row to one listener. The arguments must be set before the view is
 * created. setOnSelectListener can be called at any time before a tap, since the listener is read
 * only when a row is clicked.
 */
package com.velvotec.knoknok.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.mine.adapter.EditReligionAdapter;

/**
 * Picks one code of a profile field ("data" codes, "type" the field); selectIndex gets its index.
 */
public class EditReligionDialog extends DialogFragment {
    private OnSelectListener onSelectListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.dialog_edit_religion, container, false);
        // getArguments is read here, so arguments must already be set. "type" is passed unchanged
        // to the adapter.
        EditReligionAdapter adapter = new EditReligionAdapter(getContext(), getArguments().getIntegerArrayList("data"), getArguments().getInt("type"));
        adapter.setOnItemClickListener((a, v, position) -> {
            // The dialog dismisses first, then reports. With no listener set, a tap only closes
            // the dialog. position is the adapter row index.
            dismiss();
            if (onSelectListener != null) {
                onSelectListener.selectIndex(position);
            }
        });
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(adapter);
        return view;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void selectIndex(int position);
    }
}

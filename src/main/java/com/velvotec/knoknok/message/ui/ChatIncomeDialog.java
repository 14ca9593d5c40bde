/*
 * Reuses the dialog_home_times layout to show one line built from the arguments in the form
 * username: goldBean. For example, u1 and 120 give "u1: 120". Both buttons only dismiss.
 */
package com.velvotec.knoknok.message.ui;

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
 * The gold earned in this chat ("username", "goldBean").
 */
public class ChatIncomeDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be set before the dialog is shown. A missing goldBean reads as 0, and a
        // missing username prints as null.
        View view = inflater.inflate(R.layout.dialog_home_times, container, false);
        ((TextView) view.findViewById(R.id.tv)).setText(getArguments().getString("username") + ": " + getArguments().getInt("goldBean"));
        // Confirm and cancel both only dismiss, and no result goes back to the caller.
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}

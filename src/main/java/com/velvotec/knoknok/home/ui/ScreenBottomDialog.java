/*
 * A bottom dialog with three choices: all (0), boys (1) or girls (2). The pick updates the
 * ScreenData passed in as "screen_data", or a new one if none was passed. It then closes the
 * dialog and hands the result to the target fragment's onActivityResult with RESULT_OK.
 */
package com.velvotec.knoknok.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.home.data.ScreenData;

/**
 * The people filter: all, boys (1) or girls (2). The picked "screen_data" goes back to the target
 * fragment's onActivityResult.
 */
public class ScreenBottomDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_screen_bottom, container, false);
        view.findViewById(R.id.tv_all).setOnClickListener(v -> pick(0));
        view.findViewById(R.id.tv_boy).setOnClickListener(v -> pick(1));
        view.findViewById(R.id.tv_girl).setOnClickListener(v -> pick(2));
        return view;
    }

    private void pick(int gender) {
        // Reusing the passed-in ScreenData keeps its age range and sort type, so only the gender
        // changes. Arguments must be set, even if without this key.
        ScreenData screenData = (ScreenData) getArguments().getSerializable("screen_data");
        if (screenData == null) {
            screenData = new ScreenData();
        }
        screenData.setGender(gender);
        // The dialog is closed before the result is delivered.
        dismiss();
        if (getTargetFragment() != null) {
            // The result is delivered by calling the target's onActivityResult directly. Without a
            // target fragment, the choice is dropped.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra("screen_data", screenData));
        }
    }
}

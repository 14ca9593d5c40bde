/*
 * Shows a confirm dialog whose message is the invitation text. Confirming dismisses it and opens
 * the system share chooser with that same text as plain text. Cancel only dismisses.
 */
package com.velvotec.knoknok.home.ui;

import android.content.Intent;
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
 * Invite friends: confirm opens the system share sheet with the invitation text.
 */
public class ShareBottomDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog_home_times layout must contain the tv, tv_sure and cancel ids used below.
        View view = inflater.inflate(R.layout.dialog_home_times, container, false);
        ((TextView) view.findViewById(R.id.tv)).setText(R.string.mine_invite_friends);
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            // The share body and the chooser title both come from string resources, so the text
            // sent is exactly the text shown in the dialog.
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, getString(R.string.mine_invite_friends));
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}

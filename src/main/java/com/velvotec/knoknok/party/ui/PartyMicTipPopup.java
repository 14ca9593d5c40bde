/*
 * Builds a transparent popup sized to its content that shows a tip text, and picks the text's
 * background drawable by layout direction.
 */
package com.velvotec.knoknok.party.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvotec.knoknok.R;

public class PartyMicTipPopup extends PopupWindow {
    private Context mContext;

    public PartyMicTipPopup(Context context) {
        super(context);
        mContext = context;
        setBackgroundDrawable(new ColorDrawable(0x0));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(context).inflate(R.layout.party_mic_tip_popup, null, false);
        setContentView(view);

        TextView textView = view.findViewById(R.id.tv_tip);
        // Layout direction is only available from API 17, so older devices always get the
        // left-to-right drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            textView.setBackgroundResource(R.drawable.party_mic_tip_popup_rtl);
        } else {
            textView.setBackgroundResource(R.drawable.party_mic_tip_popup);
        }
    }
}

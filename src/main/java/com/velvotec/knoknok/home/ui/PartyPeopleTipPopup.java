/*
 * Builds a full-width, wrap-height popup that shows the party_people_item_tip_popup layout over a
 * transparent background.
 */
package com.velvotec.knoknok.home.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velvotec.knoknok.R;

public class PartyPeopleTipPopup extends PopupWindow {
    private Context mContext;

    public PartyPeopleTipPopup(Context context) {
        super(context);
        mContext = context;
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // With a background set and both outside-touchable and focusable on, a tap outside the
        // popup or the back key closes it.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // Inflated with no parent, so the popup's size comes from setWidth and setHeight above.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.party_people_item_tip_popup, null, false);
        this.setContentView(contentView);
    }
}

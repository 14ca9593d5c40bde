/*
 * A PopupWindow for the home posts tab's tip, built with the plain context constructor and adding
 * nothing.
 */
package com.velvotec.knoknok.home.ui;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The home posts tab's tip popup.
 */
public class HomeDynamicTipPopup extends PopupWindow {
    public HomeDynamicTipPopup(Context context) {
        super(context);
    }
}

/*
 * Converts dp to pixels and reads window size from display metrics.
 */
package com.velvotec.knoknok.common.utils;

import android.content.Context;

/**
 * Screen sizes and dp conversion for the earlier Java views.
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

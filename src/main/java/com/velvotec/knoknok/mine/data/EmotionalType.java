/*
 * Maps relationship-status codes 1 to 5 to localized labels. EmotionalTypeDef names these codes in
 * source only, and EditReligionAdapter calls getString when its category is EMOTIONAL.
 */
package com.velvotec.knoknok.mine.data;

import android.content.Context;

import com.velvotec.knoknok.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmotionalType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface EmotionalTypeDef {
        //保密
        int SECRECY = 1;
        //单身
        int SINGLE = 2;
        //正在闪恋
        int INLOVE = 3;
        //已婚
        int MARRIED = 4;
        //同性恋
        int HOMOSEXUAL = 5;
    }

    /**
     * Checks the literals in order. For example, 3 returns the edit_user_input_in_love string,
     * while 0, 6 or a negative code returns an empty string.
     */
    public static String getString(int emotionalType, Context context) {
        if (emotionalType == 1) {
            return context.getString(R.string.edit_user_secrecy);
        } else if (emotionalType == 2) {
            return context.getString(R.string.edit_user_single);
        } else if (emotionalType == 3) {
            return context.getString(R.string.edit_user_input_in_love);
        } else if (emotionalType == 4) {
            return context.getString(R.string.edit_user_married);
        } else if (emotionalType == 5) {
            return context.getString(R.string.edit_user_homosexual);
        } else {
            return "";
        }
    }
}

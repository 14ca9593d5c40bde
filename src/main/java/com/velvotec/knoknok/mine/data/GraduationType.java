/*
 * Maps graduation-status codes to localized labels: 1 for graduated and 2 for not graduated, both
 * named by the source-only GraduationTypeDef.
 */
package com.velvotec.knoknok.mine.data;

import android.content.Context;

import com.velvotec.knoknok.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GraduationType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface GraduationTypeDef {
        //已毕业
        int HAVE_GRADUATED = 1;
        //未毕业
        int NOT_GRADUATED = 2;
    }

    public static String getString(int graduationType, Context context) {
        if (graduationType == 1) {
            return context.getString(R.string.edit_user_state_have_graduated);
        } else if (graduationType == 2) {
            return context.getString(R.string.edit_user_state_not_graduated);
        } else {
            return "";
        }
    }
}

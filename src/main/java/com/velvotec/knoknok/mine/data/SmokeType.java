/*
 * Maps smoking-habit codes 1 to 3 to localized labels. It uses the same numbering as DrinkType, so
 * in both classes the codes mean never, occasionally and often.
 */
package com.velvotec.knoknok.mine.data;

import android.content.Context;

import com.velvotec.knoknok.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SmokeType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface SmokeTypeDef {
        //从不吸烟
        int NEVER = 1;
        //偶尔吸烟
        int OCCASIONALLY = 2;
        //经常吸烟
        int OFTEN = 3;
    }

    public static String getString(int smokeType, Context context) {
        if (smokeType == 1) {
            return context.getString(R.string.edit_user_never_smoke);
        } else if (smokeType == 2) {
            return context.getString(R.string.edit_user_occasionally_smoke);
        } else if (smokeType == 3) {
            return context.getString(R.string.edit_user_often_smoke);
        } else {
            return "";
        }
    }
}

/*
 * Maps drink-habit codes 1 to 3 to localized labels. DrinkTypeDef names the codes, but its SOURCE
 * retention means it is gone at runtime.
 */
package com.velvotec.knoknok.mine.data;

import android.content.Context;

import com.velvotec.knoknok.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DrinkType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface DrinkTypeDef {
        //从不喝酒
        int NEVER = 1;
        //偶尔喝酒
        int OCCASIONALLY = 2;
        //经常喝酒
        int OFTEN = 3;
    }

    public static String getString(int drinkType, Context context) {
        if (drinkType == 1) {
            return context.getString(R.string.edit_user_never_drink);
        } else if (drinkType == 2) {
            return context.getString(R.string.edit_user_occasionally_drink);
        } else if (drinkType == 3) {
            return context.getString(R.string.edit_user_often_drink);
        } else {
            return "";
        }
    }
}

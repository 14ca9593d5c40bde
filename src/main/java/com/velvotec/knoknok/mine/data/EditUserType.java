/*
 * Names the five profile categories that EditReligionAdapter switches on, and maps each category
 * code to the localized heading string for that field.
 */
package com.velvotec.knoknok.mine.data;

import android.content.Context;

import com.velvotec.knoknok.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EditUserType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface EditUserTypeDef {
        //情感状态
        int EMOTIONAL = 1;
        //饮酒状态
        int DRINK = 2;
        //吸烟状态
        int SMOKE = 3;
        // 宗教信仰
        int RELIGION = 4;
        // 学校状态
        int GRADUATION = 5;
    }

    /**
     * Codes are compared as the literals 1 to 5, matching the constants above, and anything else
     * returns an empty string. Changing a constant's value means changing this chain as well.
     */
    public static String getString(int type, Context context) {
        if (type == 1) {
            return context.getString(R.string.edit_user_emotional_state);
        } else if (type == 2) {
            return context.getString(R.string.edit_user_do_you_drink);
        } else if (type == 3) {
            return context.getString(R.string.edit_user_do_you_smoke);
        } else if (type == 4) {
            return context.getString(R.string.edit_user_religion);
        } else if (type == 5) {
            return context.getString(R.string.edit_user_state);
        } else {
            return "";
        }
    }
}

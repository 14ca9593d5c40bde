/*
 * Maps religion codes 1 to 15 to localized labels for the profile editor. EditReligionAdapter
 * calls getString when its category is RELIGION. ReligionTypeDef names each code but is kept only
 * in source and leaves no trace at runtime. getString compares raw literals rather than these
 * constants, so the two must be kept in step by hand.
 */
package com.velvotec.knoknok.mine.data;

import android.content.Context;

import com.velvotec.knoknok.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ReligionType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReligionTypeDef {
        //无宗教信仰
        int NO_RELIGION = 1;
        //基督教
        int CHRISTIANITY = 2;
        //天主教
        int CATHOLICISM = 3;
        //新教
        int PROTESTANTISM = 4;
        //东正教
        int ORTHODOX = 5;
        //伊斯兰教
        int ISLAMISM = 6;
        //印度教
        int HINDUISM = 7;
        //犹太教
        int JUDAISM = 8;
        //佛教
        int BUDDHISM = 9;
        //道教
        int TAOISM = 10;
        //神道教
        int SHINTO = 11;
        //锡克宗教
        int SIKH_RELIGION = 12;
        //耆那教
        int JAIN_RELIGION = 13;
        //琐罗亚斯德教
        int ZOROASTRIAN = 14;
        //其他
        int OTHER_RELIGION = 15;
    }

    /**
     * Walks an if-else chain of fifteen literal comparisons. For example, 9 fails eight checks and
     * returns the Buddhism string, while 0, 16 or a negative value falls through to the final
     * branch. Adding a code means adding both a constant and a branch here.
     */
    public static String getString(int religionType, Context context) {
        if (religionType == 1) {
            return context.getString(R.string.edit_user_religion_no);
        } else if (religionType == 2) {
            return context.getString(R.string.edit_user_religion_christianity);
        } else if (religionType == 3) {
            return context.getString(R.string.edit_user_religion_catholicism);
        } else if (religionType == 4) {
            return context.getString(R.string.edit_user_religion_protestantism);
        } else if (religionType == 5) {
            return context.getString(R.string.edit_user_religion_orthodox);
        } else if (religionType == 6) {
            return context.getString(R.string.edit_user_religion_islamism);
        } else if (religionType == 7) {
            return context.getString(R.string.edit_user_religion_hinduism);
        } else if (religionType == 8) {
            return context.getString(R.string.edit_user_religion_judaism);
        } else if (religionType == 9) {
            return context.getString(R.string.edit_user_religion_buddhism);
        } else if (religionType == 10) {
            return context.getString(R.string.edit_user_religion_taoism);
        } else if (religionType == 11) {
            return context.getString(R.string.edit_user_religion_shinto);
        } else if (religionType == 12) {
            return context.getString(R.string.edit_user_religion_sikh);
        } else if (religionType == 13) {
            return context.getString(R.string.edit_user_religion_jain);
        } else if (religionType == 14) {
            return context.getString(R.string.edit_user_religion_zoroastrian);
        } else if (religionType == 15) {
            return context.getString(R.string.edit_user_religion_other);
        } else {
            return "";
        }
    }
}

/*
 * Maps the device locale to the app's language type and reads the installed version code.
 */
package com.velvotec.knoknok.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

public class SysUtils {

    /**
     * The language the context shows, as the app's language type (English when not one of its
     * other languages).
     */
    public static LanguageUtils.RCLocale getLanguageLocal(Context context) {
        // Only the first locale in the user's list is considered.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            // Chinese counts as traditional for Taiwan, Hong Kong or the Hant script, so zh-HK
            // gives LOCALE_ZH_TW while zh-SG or zh-CN gives LOCALE_CHINA.
            return "TW".equals(country) || "HK".equals(country) || "Hant".equals(locale.getScript())
                    ? LanguageUtils.RCLocale.LOCALE_ZH_TW : LanguageUtils.RCLocale.LOCALE_CHINA;
        }
        if ("hi".equals(language)) return LanguageUtils.RCLocale.LOCALE_HI_IN;
        if ("ar".equals(language)) return LanguageUtils.RCLocale.LOCALE_AR;
        return LanguageUtils.RCLocale.LOCALE_US;
    }

    /**
     * The installed version code, 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is read and cast to int, keeping its low 32 bits;
            // earlier releases only have versionCode.
            return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

/*
 * Stores and applies the in-app language. The user's choice is saved as an RCLocale value string
 * in SharedPreferenceUtil and read back through RCLocale.valueOf. An unknown or missing value
 * becomes LOCALE_AUTO, and toLocale turns that into the stored system locale.
 * getConfigurationContext uses the saved choice to build a Context whose resources follow that
 * language.
 */
package com.velvotec.knoknok.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LanguageUtils {
    /**
     * Key for the saved RCLocale value string. saveLocale writes it, and getAppLocale and
     * getCurrentLanguage read it.
     */
    private static final String APP_LOCALE = "app_locale";
    private static final String LOCALE_CONF_FILE_NAME = "locale.config";
    private static final String APP_PUSH_LANGUAGE = "app_push_language";


    /**
     * 系统语言区域对象
     */
    private static Locale systemLocale = Locale.getDefault();

    /**
     * 通过context获取当前语言配置
     */
    public static Context getConfigurationContext(Context context) {
        Resources resources = context.getResources();
        // Works on a copy, so the Resources object's own configuration is not changed in place.
        Configuration configuration = new Configuration(resources.getConfiguration());
        // Below API 24 the context is returned unchanged, so the saved language is not applied by
        // this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(getAppLocale(context).toLocale());
            // This also changes the process-wide default locale list, not only the returned
            // context.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context = context.createConfigurationContext(configuration);
        }
        return context;
    }

    /**
     * 获取设置的应用语言
     */
    public static RCLocale getAppLocale(Context context) {
        // It defaults to "auto", so with nothing saved it returns LOCALE_AUTO.
        String local = SharedPreferenceUtil.getInstance().getString(APP_LOCALE, "auto");
        return RCLocale.valueOf(local);
    }

    /**
     * 保存用户选择的语言
     */
    public static void saveLocale(Context context, RCLocale locale) {
        // It stores the value string, such as "zh-rTW", which valueOf maps back to the same
        // constant.
        SharedPreferenceUtil.getInstance().putString(APP_LOCALE, locale.value());

    }

    /**
     * 获取系统语言
     */
    public static Locale getSystemLocale() {
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        // Returns the systemLocale field. It is set to Locale.getDefault() when the class loads
        // and changed only by setSystemLocale.
        return systemLocale;
    }


    /**
     * Replaces the locale that LOCALE_AUTO and any unmatched value resolve to in toLocale.
     */
    public static void setSystemLocale(Locale sysLocale) {
        systemLocale = sysLocale;
    }


    /**
     * 获得当前语言
     */
    public static RCLocale getCurrentLanguage(Context app) {
        SharedPreferenceUtil sp = SharedPreferenceUtil.getInstance();
        // Reads the same key with the same "auto" default as getAppLocale, so both always return
        // the same constant.
        String rcLocal = sp.getString(APP_LOCALE, LanguageUtils.RCLocale.LOCALE_AUTO.value());
        return RCLocale.valueOf(rcLocal);
    }




    /**
     * app语言类型
     */
    public static class RCLocale {
        /**
         * These constants are the only instances, because the constructor is private. Code may
         * therefore compare RCLocale values with == instead of equals.
         */
        public static final RCLocale LOCALE_CHINA = new RCLocale("zh");
        public static final RCLocale LOCALE_US = new RCLocale("en");
        public static final RCLocale LOCALE_AUTO = new RCLocale("auto");
        public static final RCLocale LOCALE_ZH_TW = new RCLocale("zh-rTW");
        public static final RCLocale LOCALE_HI_IN = new RCLocale("hi");
        public static final RCLocale LOCALE_AR = new RCLocale("ar");


        private String rcLocale;

        private RCLocale(String rcLocale) {
            this.rcLocale = rcLocale;
        }

        public String value() {
            return this.rcLocale;
        }

        /**
         * For example, "zh-rTW" gives Locale.TRADITIONAL_CHINESE and "hi" gives a new
         * Locale("hi"). LOCALE_AUTO matches none of the checks and returns getSystemLocale().
         */
        public Locale toLocale() {
            return this.rcLocale.equals(LOCALE_CHINA.value()) ? Locale.CHINESE
                    : this.rcLocale.equals(LOCALE_US.value()) ? Locale.ENGLISH :
                    this.rcLocale.equals(LOCALE_ZH_TW.value()) ? Locale.TRADITIONAL_CHINESE :
                            this.rcLocale.equals(LOCALE_AR.value()) ? new Locale("ar") :
                                    this.rcLocale.equals(LOCALE_HI_IN.value()) ? new Locale("hi") :
                            LanguageUtils.getSystemLocale();
        }

        /**
         * Matching is exact and case-sensitive: "fr" or "ZH" both give LOCALE_AUTO. A null value
         * throws NullPointerException.
         */
        public static RCLocale valueOf(String value) {
            return value.equals(LOCALE_CHINA.value()) ? LOCALE_CHINA :
                    value.equals(LOCALE_US.value()) ? LOCALE_US :
                            value.equals(LOCALE_ZH_TW.value()) ? LOCALE_ZH_TW :
                                    value.equals(LOCALE_HI_IN.value()) ? LOCALE_HI_IN :
                                    value.equals(LOCALE_AR.value()) ? LOCALE_AR :
                                    LOCALE_AUTO;
        }
    }
}

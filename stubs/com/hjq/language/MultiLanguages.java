// Stand-in for MultiLanguages (com.hjq.language.MultiLanguages): the app locale is kept in
// SharedPreferences ("language_setting") and applied to a Context's configuration. The
// application context is taken from the first Context handed in (attach, setAppLanguage...).
package com.hjq.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public final class MultiLanguages {
    private static final String PREFS = "language_setting";
    private static Context appContext;

    private static SharedPreferences prefs(Context context) {
        if (appContext == null && context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
        return appContext == null ? null : appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Locale systemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static Context attach(Context context) {
        prefs(context);
        if (isSystemLanguage()) return context;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(getAppLanguage());
        return context.createConfigurationContext(config);
    }

    public static Locale getAppLanguage() {
        SharedPreferences sp = prefs(null);
        String language = sp == null ? null : sp.getString("key_language", null);
        if (TextUtils.isEmpty(language)) return systemLanguage();
        return new Locale(language, sp.getString("key_country", ""));
    }

    public static boolean isSystemLanguage() {
        SharedPreferences sp = prefs(null);
        return sp == null || TextUtils.isEmpty(sp.getString("key_language", null));
    }

    public static boolean setAppLanguage(Context context, Locale locale) {
        Locale old = getAppLanguage();
        prefs(context).edit().putString("key_language", locale.getLanguage())
                .putString("key_country", locale.getCountry()).apply();
        apply(context, locale);
        return !old.equals(locale);
    }

    public static boolean setSystemLanguage(Context context) {
        Locale old = getAppLanguage();
        prefs(context).edit().clear().apply();
        Locale system = systemLanguage();
        apply(context, system);
        return !old.equals(system);
    }

    public static boolean equalsLanguage(Locale locale1, Locale locale2) {
        return locale1.getLanguage().equals(locale2.getLanguage());
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, Locale locale) {
        Locale.setDefault(locale);
        for (Context c : new Context[]{context, appContext}) {
            Resources res = c.getResources();
            Configuration config = new Configuration(res.getConfiguration());
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}

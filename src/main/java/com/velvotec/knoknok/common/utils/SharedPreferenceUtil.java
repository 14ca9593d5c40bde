/*
 * Singleton wrapper around one private SharedPreferences file. It holds typed get and put methods,
 * two token strings, and the current user stored as Gson JSON. Each put returns this, so calls can
 * be chained. Each one commits with apply(), which updates the in-memory values at once and writes
 * to disk in the background.
 */
package com.velvotec.knoknok.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvotec.knoknok.base.BaseApplication;
import com.velvotec.knoknok.login.data.UserData;

public class SharedPreferenceUtil {


    private static final String TAG = "SharedPreferenceUtil";
    private SharedPreferences mPrefs;
    public static final String USER = "user";

    /**
     * The holder class is initialised on first use, so the instance is built lazily and only once,
     * even across threads. BaseApplication's context must already exist by then.
     */
    public static SharedPreferenceUtil getInstance() {
        return SPHolder.sInstance;
    }

    private SharedPreferenceUtil() {
     // Every read and write in this class goes to this one preferences file opened in private
     // mode.
     mPrefs = BaseApplication.getAppContext().getSharedPreferences("ligeyun", Context.MODE_PRIVATE);
    }

    public SharedPreferenceUtil putInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
        return this;
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public SharedPreferenceUtil putString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
        return this;
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public SharedPreferenceUtil putBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
        return this;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }


    public SharedPreferenceUtil putToken(String token) {
        mPrefs.edit().putString("token", token).apply();
        return this;
    }

    /**
     * Returns an empty string when no token has been saved. Rong token reads below work the same
     * way.
     */
    public String getToken() {
        return mPrefs.getString("token", "");
    }

    public SharedPreferenceUtil putRongToken(String token) {
        mPrefs.edit().putString("rong_token", token).apply();
        return this;
    }

    public String getRongToken() {
        return mPrefs.getString("rong_token", "");
    }

    /**
     * Passing null removes the stored user. Otherwise the whole object is serialised to JSON and
     * replaces any earlier value.
     */
    public void setUser(UserData data) {
        if (data == null) {
            mPrefs.edit().remove(USER).apply();
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            mPrefs.edit().putString(USER, json).apply();
        }
    }

    /**
     * With no stored JSON, it returns a new empty UserData rather than null.
     */
    public UserData getUser() {
        String json = mPrefs.getString(USER, "");
        if (TextUtils.isEmpty(json)) return new UserData();
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, UserData.class);
        } catch (JsonSyntaxException e) {
            Log.d(TAG, "[getUser] " + e.getLocalizedMessage());
            mPrefs.edit().remove(USER).apply();
            return new UserData();
        }
    }

    private static class SPHolder {
        private static final SharedPreferenceUtil sInstance = new SharedPreferenceUtil();
    }
}

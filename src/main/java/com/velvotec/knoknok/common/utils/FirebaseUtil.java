/*
 * Sends a Firebase Analytics event named "click" with a single string parameter. Every call uses
 * the same event name, so the key and value are what tell one click from another.
 */
package com.velvotec.knoknok.common.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseUtil {

    public static void analyticsData(Context context, String key, String value){
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        FirebaseAnalytics.getInstance(context).logEvent("click", bundle);
    }
}

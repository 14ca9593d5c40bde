/*
 * Sends events and the user id to Firebase Analytics, using one instance created lazily from the
 * application on first use.
 */
package com.velvotec.knoknok.common.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvotec.common.AppGlobals

/**
 * Events for Firebase Analytics; the description goes with the event as its "desc" parameter.
 */
object AnalyticsUtils {
    private val analytics by lazy { FirebaseAnalytics.getInstance(AppGlobals.getApplication()) }

    fun logEvent(event: String, desc: String) {
        analytics.logEvent(event, Bundle().apply { putString("desc", desc) })
    }

    fun setUserId(userId: Int) {
        // The int id is sent as its decimal string, so 42 becomes "42".
        analytics.setUserId(userId.toString())
    }
}

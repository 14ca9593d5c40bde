/*
 * Opens URLs in an outside app through ACTION_VIEW.
 */
package com.velvotec.knoknok.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens web pages and the app's community pages outside the app.
 */
object IntentUtils {

    fun toBrowser(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets a non-activity context start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun toDiscord(context: Context) = toBrowser(context, "https://discord.example/invite")

    /**
     * The account is appended as given, without encoding.
     */
    fun toTwitter(context: Context, account: String) = toBrowser(context, "https://twitter.com/$account")
}

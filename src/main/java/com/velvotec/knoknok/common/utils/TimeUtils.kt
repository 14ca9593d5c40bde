/*
 * Formats second counts as clock texts and shows times relative to now. It also converts between
 * the server's GMT "yyyy-MM-dd HH:mm:ss" text and the device's local time.
 */
package com.velvotec.knoknok.common.utils

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Durations, relative times and the server's GMT time strings.
 */
object TimeUtils {
    private const val GMT_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * Seconds as HH:mm:ss, e.g. 3725 -> 01:02:05.
     */
    fun partyTime(seconds: Int) =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)

    /**
     * A countdown in seconds as mm:ss, e.g. 125 -> 02:05.
     */
    fun secondTodata(seconds: Long) = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    /**
     * A duration in seconds as the device formats elapsed time (m:ss, or h:mm:ss from an hour).
     */
    fun secondToFormat(seconds: Int, context: Context): String =
        DateUtils.formatElapsedTime(StringBuilder(), seconds.toLong())

    /**
     * Time of a post relative to now ("5 minutes ago", "Yesterday", or the date).
     */
    fun dynamicTime(context: Context, millis: Long): String =
        DateUtils.getRelativeTimeSpanString(context, millis, true).toString()

    /**
     * A server GMT time ("yyyy-MM-dd HH:mm:ss") in local time and the given pattern; the text as
     * it is when it cannot be read.
     */
    fun gmtString2String(gmt: String?, format: String = "yyyy-MM-dd HH:mm"): String {
        // A fresh parser is made on each call, since SimpleDateFormat holds mutable parse state;
        // Locale.US keeps the digits ASCII whatever the device language.
        val parser = SimpleDateFormat(GMT_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
        val date = try {
            // Null becomes "", whose parse throws, so null input returns "" and text that does not
            // match comes back unchanged.
            parser.parse(gmt.orEmpty())
        } catch (e: Exception) {
            null
        } ?: return gmt.orEmpty()
        // Output is in the device's default time zone and language.
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    /**
     * A local time ("yyyy-MM-dd HH:mm[:ss]") as the server's GMT time string.
     */
    fun string2GmtString(local: String): String {
        // "yyyy-MM-dd HH:mm" is 16 characters, so longer text is read with seconds.
        val pattern = if (local.length > 16) GMT_PATTERN else "yyyy-MM-dd HH:mm"
        // The text is read in the device's time zone; text that does not match throws
        // ParseException to the caller rather than being returned.
        val date = SimpleDateFormat(pattern, Locale.US).parse(local) ?: return local
        return SimpleDateFormat(GMT_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(date)
    }

    /**
     * When a user was last seen or a post was made, relative to now (the earlier Java screens).
     */
    @JvmStatic
    fun NearbyPeopleTime(millis: Long, context: Context): String = dynamicTime(context, millis)

    /**
     * A picked birthday as the server takes it, yyyy-MM-dd.
     */
    @JvmStatic
    fun getBirthdayTime(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
}

/*
 * Writes one-hour events with alarm reminders to the device calendar and deletes them by title.
 * All of them are kept in one local calendar under the app's account. Each public method first
 * gets that calendar's id from calendarId, which finds the calendar or creates it. Every event row
 * carries that id, so deletes touch only the app's own events. Calendar read and write permissions
 * must already be granted.
 */
package com.velvotec.knoknok.common.utils

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import java.util.TimeZone

/**
 * Reminders in the device calendar (the app's own local calendar account, made on first use).
 */
object CalendarReminderUtils {
    private const val ACCOUNT = "knoknok"

    /**
     * Looks up the app's calendar by account name and returns the first match's id; otherwise it
     * inserts a new calendar and returns its id, or -1 when the insert gives none.
     */
    private fun calendarId(context: Context): Long {
        // use closes the cursor even when the found id returns early.
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            CalendarContract.Calendars.ACCOUNT_NAME + "=?", arrayOf(ACCOUNT), null
        )?.use { if (it.moveToFirst()) return it.getLong(0) }
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, ACCOUNT)
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // The calendar provider accepts a new calendar only from a sync adapter, so the URI
        // carries that flag along with the account name and type.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // The new row's id is the URI's last path segment, e.g. a URI ending in /calendars/7 gives
        // 7.
        return context.contentResolver.insert(uri, values)?.lastPathSegment?.toLongOrNull() ?: -1
    }

    /**
     * A one-hour event at startMillis with a reminder previousMinutes before it.
     */
    fun addCalendarEvent(context: Context, title: String?, description: String?, startMillis: Long, previousMinutes: Int) {
        val calId = calendarId(context)
        // With no calendar id, nothing is written.
        if (calId < 0) return
        val event = ContentValues().apply {
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.CALENDAR_ID, calId)
            put(CalendarContract.Events.DTSTART, startMillis)
            // Ends one hour later: 60 * 60 * 1000 = 3,600,000 ms after the start.
            put(CalendarContract.Events.DTEND, startMillis + 60 * 60 * 1000)
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        // If the event insert gives no id, no reminder is written.
        val eventId = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)
            ?.lastPathSegment?.toLongOrNull() ?: return
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            // Counted in minutes before the start, so 15 alerts at startMillis minus 15 minutes.
            put(CalendarContract.Reminders.MINUTES, previousMinutes)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
    }

    /**
     * Removes the app's events with this title.
     */
    fun deleteCalendarEvent(context: Context, title: String?) {
        // Resolves the calendar the same way addCalendarEvent does, so a delete on a device
        // without that calendar also creates it.
        context.contentResolver.delete(
            CalendarContract.Events.CONTENT_URI,
            CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.CALENDAR_ID + "=?",
            arrayOf(title.orEmpty(), calendarId(context).toString())
        )
    }
}

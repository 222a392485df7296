/*
 * Writes a calendar event and its reminder after the permission result arrives, and answers the
 * page. The steps run in a fixed order: look up a calendar id, insert the event with that id, read
 * the new event id from the returned URI, then insert a reminder that points at that event id.
 * Each step that yields nothing stops with ability.onAddEventFailure, and any exception is
 * reported the same way with its message.
 */
package com.ralsavex.module.webview.common.ability.app.calendar

import android.content.ContentValues
import android.provider.CalendarContract
import androidx.fragment.app.FragmentActivity
import jsbridge.ability.JsCallbackResponder
import java.util.TimeZone

/**
 * Runs after the calendar permission request of [CalendarRemindAbility.saveCalendarRemind]: writes
 * the event into the first calendar of the device, with a reminder [remindTime] minutes before the
 * start, and answers the page with the new event id.
 */
class SaveCalendarRemindCallback(
    private val title: String,
    private val noteUrl: String?,
    private val startTime: Long,
    private val endTime: Long,
    private val remindTime: Int,
    private val activity: FragmentActivity,
    private val ability: CalendarRemindAbility,
    private val req: JsCallbackResponder<CalendarRemindAbility.AddEventParam>
) : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        if (!isGranted) {
            ability.onAddEventFailure(req, "未获得日历权限")
            return
        }
        try {
            val resolver = activity.contentResolver
            // No selection or sort order is given, so the calendar used is whichever row the
            // provider returns first; use closes the cursor in all cases.
            val calendarId = resolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                arrayOf(CalendarContract.Calendars._ID), null, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getLong(0) else null
            }
            // Covers both a null cursor and an empty one.
            if (calendarId == null) {
                ability.onAddEventFailure(req, "没有可用的日历账户")
                return
            }
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, title)
                // A null noteUrl is stored as a null description.
                put(CalendarContract.Events.DESCRIPTION, noteUrl)
                // DTSTART and DTEND are taken as given; CalendarContract reads them as epoch
                // milliseconds.
                put(CalendarContract.Events.DTSTART, startTime)
                put(CalendarContract.Events.DTEND, endTime)
                // Marks the event as having reminders; the reminder row itself is added below.
                put(CalendarContract.Events.HAS_ALARM, 1)
                // The provider needs a time zone on insert; the device default is used.
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            val eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event)
            // The id is the URI's last segment, e.g. ".../events/42" gives 42; a null URI or a
            // non-numeric segment gives null.
            val eventId = eventUri?.lastPathSegment?.toLongOrNull()
            if (eventId == null) {
                ability.onAddEventFailure(req, "日历提醒添加失败")
                return
            }
            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                // remindTime is given in minutes before DTSTART, e.g. 15 raises an alert a quarter
                // hour before the start.
                put(CalendarContract.Reminders.MINUTES, remindTime)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            // The URI returned here is not read; success is reported once the event row exists.
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
            ability.onAddEventSuccess(req, eventId.toString())
        } catch (e: Exception) {
            ability.onAddEventFailure(req, "日历提醒添加失败：${e.message}")
        }
    }
}

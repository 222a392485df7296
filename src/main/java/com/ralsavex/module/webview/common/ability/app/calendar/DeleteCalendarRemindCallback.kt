/*
 * Deletes a calendar event once the permission result arrives, and answers the page through the
 * responder. A denied permission, an id that isn't a number, zero deleted rows and any exception
 * each end in ability.onDelEventFailure with a reason. On success it completes with code 0 and
 * then sends a tracking event.
 */
package com.ralsavex.module.webview.common.ability.app.calendar

import android.content.ContentUris
import android.provider.CalendarContract
import androidx.fragment.app.FragmentActivity
import com.ralsavex.module.webview.container.WebContainer
import i.trace.core.EventReporter
import jsbridge.ability.JsCallbackResponder

/**
 * Runs after the calendar permission request of [CalendarRemindAbility.deleteCalendarRemind]:
 * deletes the event whose id the page got from saveCalendarRemind.
 */
class DeleteCalendarRemindCallback(
    private val activity: FragmentActivity,
    private val req: JsCallbackResponder<CalendarRemindAbility.DelEventParam>,
    private val ability: CalendarRemindAbility
) : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        if (!isGranted) {
            ability.onDelEventFailure(req, "未获得日历权限")
            return
        }
        // Non-numeric text such as "abc" or "" gives null, and nothing is deleted.
        val eventId = req.data.calendarId.toLongOrNull()
        if (eventId == null) {
            ability.onDelEventFailure(req, "日历提醒ID非法")
            return
        }
        try {
            // Targets the single row at the Events URI plus the id; the return value is the number
            // of rows removed.
            val rows = activity.contentResolver.delete(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null
            )
            // Zero rows means no event had that id.
            if (rows <= 0) {
                ability.onDelEventFailure(req, "日历提醒不存在")
                return
            }
            // Code 0 marks success for the page; the tracking event is sent after the page has
            // been answered.
            req.complete(0, "日历提醒删除成功")
            EventReporter.report(WebContainer.application, "ZHUANZHUANM", "deleteReminderSuccess")
        } catch (e: Exception) {
            ability.onDelEventFailure(req, "日历提醒删除失败：${e.message}")
        }
    }
}

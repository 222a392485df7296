/*
 * Holds one calendar event's title, description, time range and reminder lead time, and derives a
 * lazily computed ID by hashing all of these except the reminder.
 */
package com.ralsavex.module.calendar

import java.math.BigInteger
import java.security.MessageDigest

/**
 * 日历事件对象
 */
class CalendarEvent(
    /** 该日历事件的标题 **/
    val title: String,

    /** 日历事件描述 **/
    val description: String?,

    /** 创建的日历事件的开始时间 */
    val beginTime: Long,

    /** 创建的日历事件的结束时间 */
    val endTime: Long,

    /** 时间前提醒，单位为min */
    val reminderMinutes: Int
) {

    /** 添加的日历事件的事件唯一ID **/
    val eventId: String by lazy {
        // A null description joins as an empty segment, so null and "" yield the same ID.
        val valueStr = "$title-${description ?: ""}-$beginTime-$endTime"
        // MD5 hex of the joined fields, empty on failure
        try {
            // Signum 1 keeps the number positive; toString(16) drops leading zeros, so the ID can
            // be shorter than 32 hex digits.
            BigInteger(1, MessageDigest.getInstance("MD5").digest(valueStr.toByteArray(Charsets.UTF_8))).toString(16)
        } catch (e: Throwable) {
            ""
        }
    }

    override fun toString(): String {
        // Reading eventId here computes the lazy hash if it was not yet computed.
        return "title='$title', description=$description, beginTime=$beginTime, endTime=$endTime, reminderMinutes=$reminderMinutes, eventId='$eventId'"
    }
}

/*
 * Formatting helpers for durations and message timestamps.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    fun secondsToTime(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60

        // 125 seconds gives "2:05" and 45 gives "0:45", so both branches produce the same form for
        // non-negative input.
        return if (minutes > 0) {
            String.format("%d:%02d", minutes, remainingSeconds)
        } else {
            String.format("0:%02d", remainingSeconds)
        }
    }

    /**
     * The timestamp is in seconds. A new formatter is made per call and uses the default time
     * zone, giving a four-digit year, a slash and a two-digit month.
     */
    fun timestampToYearMonth(timestamp: Long): String {
        // 创建时间对象（注意：时间戳是秒级的，需要转换为毫秒级）
        val date = Date(timestamp * 1000)

        // 使用 SimpleDateFormat 进行格式化
        // "yyyy/MM" 匹配目标格式
        val sdf = SimpleDateFormat("yyyy/MM", Locale.CHINA)
        return sdf.format(date)
    }
}

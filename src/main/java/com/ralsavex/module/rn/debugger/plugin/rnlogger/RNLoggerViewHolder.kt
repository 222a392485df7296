/*
 * Fills one row of the log list from a single entry. The five text views are looked up once, when
 * the holder is created. Each bind writes a one-based index, the lowercased level name, the
 * level's text and badge colours, the type, a clock time and the message. The level colours are
 * chosen from the level's ordinal, and the time text comes from formatTime.
 */
package com.ralsavex.module.rn.debugger.plugin.rnlogger

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.newBuilderWithChar
import app.res.color2.ColorRes2
import app.res.color2.ViewIds
import com.ralsavex.module.rn.debug.RNLoggerMonitor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RNLoggerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val indexView: TextView = itemView.findViewById(ViewIds.log_index)
    private val levelView: TextView = itemView.findViewById(ViewIds.log_level)
    private val typeView: TextView = itemView.findViewById(ViewIds.log_type)
    private val timeView: TextView = itemView.findViewById(ViewIds.log_time)
    private val messageView: TextView = itemView.findViewById(ViewIds.log_message)

    @SuppressLint("SetTextI18n")
    fun bindData(index: Int, log: RNLoggerMonitor.RNLogEntry?) {
        // A null entry returns before anything is cleared, so the row keeps showing whatever it
        // was last bound to.
        if (log == null) return

        // 设置序号
        indexView.text = newBuilderWithChar('#')
            .append(index + 1) // 从1开始显示
            .toString()

        // 设置日志级别
        levelView.text = log.level.name.lowercase(Locale.getDefault())

        // 根据日志级别设置文字颜色（级别序号依次为 debug、info、warn、error）
        val textColor = when (log.level.ordinal) {
            // Only ordinals 0 to 3 are mapped, and any higher ordinal throws during bind. A new
            // level needs a branch in both when blocks.
            0 ->
                ContextCompat.getColor(itemView.context, ColorRes2.rn_debugger_log_level_debug_text)
            1 ->
                ContextCompat.getColor(itemView.context, ColorRes2.rn_debugger_log_level_info_text)
            2 ->
                ContextCompat.getColor(itemView.context, ColorRes2.rn_debugger_log_level_warn_text)
            3 ->
                ContextCompat.getColor(itemView.context, ColorRes2.rn_debugger_log_level_error_text)
            else -> throw NoWhenBranchMatchedException()
        }
        levelView.setTextColor(textColor)

        // 根据日志级别设置背景色
        val backgroundColor = when (log.level.ordinal) {
            // The badge fill uses the same ordinal mapping. It is applied only when the level
            // view's background is a GradientDrawable; otherwise the fill is skipped without
            // error.
            0 ->
                ContextCompat.getColor(itemView.context, ColorRes2.rn_debugger_log_level_debug)
            1 ->
                ContextCompat.getColor(itemView.context, ColorRes2.rn_debugger_log_level_info)
            2 ->
                ContextCompat.getColor(itemView.context, ColorRes2.rn_debugger_log_level_warn)
            3 ->
                ContextCompat.getColor(itemView.context, ColorRes2.rn_debugger_log_level_error)
            else -> throw NoWhenBranchMatchedException()
        }
        (levelView.background as? GradientDrawable)?.setColor(backgroundColor)

        // 设置日志类型
        typeView.text = log.type

        // 格式化时间
        timeView.text = formatTime(log.timestamp)

        // 设置日志消息
        messageView.text = log.message
    }

    /**
     * 格式化时间戳为显示文本
     */
    private fun formatTime(timestamp: Long): String {
        // A new formatter is made on each call and keeps only the time of day, in the device's
        // default zone and locale, so the date is dropped. For example, a timestamp at 13:05:07
        // and 42 ms local time shows as 13:05:07.042.
        val sdf = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
        return sdf.format(Date(timestamp))
    }
}

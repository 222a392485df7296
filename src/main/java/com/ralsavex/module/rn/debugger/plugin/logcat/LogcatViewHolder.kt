/*
 * Shows one log entry as a list row: a 1-based index and a message cut to at most six lines or 800
 * characters, with the text colored by level. A click looks the entry up again in the adapter's
 * list by the row's current position and opens the detail dialog, so the shortened text does not
 * limit what can be read. Each method and the click listener first ask PatchProxy and skip their
 * own body if it handles the call.
 */
package com.ralsavex.module.rn.debugger.plugin.logcat

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.rn.debug.RNLogcatInterceptor
import com.ralsavex.module.rn.debugger.R
import debugger.plugin.logcat.LogcatUtils

@NBSInstrumented
class LogcatViewHolder(private val adapter: LogcatAdapter, itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Both views are looked up once per holder and reused on every rebind.
     */
    private val indexView: TextView = itemView.findViewById(R.id.log_index)
    private val messageView: TextView = itemView.findViewById(R.id.log_message)


    init {
        // 点击查看日志详情
        itemView.setOnClickListener {
            // Enter and exit are paired on both paths, including the early patched return.
            NBSActionInstrumentation.onClickEventEnter(itemView)
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(this, itemView, it), null, changeQuickRedirect, true, 24057, arrayOf<Class<*>>(
                LogcatViewHolder::class.java, android.view.View::class.java, android.view.View::class.java), Void.TYPE)
            if (patchProxyResult.isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(it)
            // adapterPosition is -1 while the holder has no position, so getOrNull gives null and
            // no dialog opens.
            val logEntry = adapter.getLogEntries().getOrNull(adapterPosition)
            if (logEntry != null) {
                // 显示日志详情对话框
                LogcatUtils.showLogDetailDialog(itemView.context, logEntry)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    private fun formatMultiLineMessage(message: String, maxLines: Int = 6, maxChars: Int = 800): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf(message, Integer.valueOf(maxLines), Integer.valueOf(maxChars)), this, changeQuickRedirect, false, 24055, arrayOf<Class<*>>(
            String::class.java, Integer.TYPE, Integer.TYPE), String::class.java)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // The character cap is checked first, so an over-long multi-line message is cut by
        // characters, not by lines. For example, 1000 characters become the first 800 plus the
        // hint suffix.
        if (message.length > maxChars) {
            return message.take(maxChars) + "... (点击查看完整内容)"
        }
        if (message.contains("\n")) {
            val lines = message.split("\n")
            return if (lines.size > maxLines) {
                // Keeps maxLines - 1 lines so that the count note becomes the last line. For
                // example, 10 lines with maxLines 6 show 5 lines plus a note that 5 more remain.
                val truncated = lines.take(maxLines - 1).joinToString("\n")
                "$truncated\n... (还有${lines.size - (maxLines - 1)}行)"
            } else {
                // Within the limit, lines holding only whitespace are emptied and all other lines
                // are kept as they are.
                lines.joinToString("\n") { line ->
                    if (line.trim().isEmpty()) "" else line
                }
            }
        }
        // A single-line message of up to maxChars characters is returned unchanged.
        return message
    }

    // 时间格式简化（只保留时分秒，去除毫秒）
    private fun formatTimestamp(timestamp: String): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(timestamp), this, changeQuickRedirect, false, 24054, arrayOf<Class<*>>(String::class.java), String::class.java)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // Takes the second space-separated token and drops everything from its first dot, so "a
        // b.c" gives "b". Input without a space is returned whole, and a token without a dot is
        // kept whole.
        return try {
            // 提取时分秒部分
            timestamp.split(" ").getOrNull(1)?.substringBefore(".") ?: timestamp
        } catch (e: Exception) {
            timestamp
        }
    }

    // 绑定数据并设置状态样式
    @SuppressLint("SetTextI18n")
    fun bindData(position: Int, logEntry: RNLogcatInterceptor.RNLogEntry?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position, logEntry), this, changeQuickRedirect, false, 24053, arrayOf<Class<*>>(Integer.TYPE, RNLogcatInterceptor.RNLogEntry::class.java), Void.TYPE)
        if (patchProxyResult.isSupported) {
            return
        }
        // A null entry leaves both views as they were, so a recycled row keeps its previous text.
        logEntry?.let {
            // 设置行序号（从1开始）
            indexView.text = "#${position + 1}"

            // 格式化多行消息内容（限制显示行数）
            messageView.text = formatMultiLineMessage(it.message)

            // 根据级别计算颜色
            val levelColor = when (it.level) {
                RNLogcatInterceptor.LogLevel.VERBOSE -> Color.parseColor("#808080")
                RNLogcatInterceptor.LogLevel.DEBUG -> Color.parseColor("#0066CC")
                RNLogcatInterceptor.LogLevel.INFO -> Color.parseColor("#006600")
                RNLogcatInterceptor.LogLevel.WARN -> Color.parseColor("#FF8C00")
                RNLogcatInterceptor.LogLevel.ERROR, RNLogcatInterceptor.LogLevel.FATAL -> Color.parseColor("#CC0000")
            }
            // Only ERROR and FATAL change the message color; every other level gets the same
            // default color.
            messageView.setTextColor(Color.parseColor(if (it.level == RNLogcatInterceptor.LogLevel.ERROR || it.level == RNLogcatInterceptor.LogLevel.FATAL) "#CC0000" else "#333333")) // 默认深灰色
        }
    }
}

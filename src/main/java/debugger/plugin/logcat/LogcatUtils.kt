/*
 * Helpers for the log panel: showLogDetailDialog builds a detail dialog for one entry, and its
 * copy button goes through CopyLogClickListener back to copyToClipboard.
 */
package debugger.plugin.logcat

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.ralsavex.module.rn.debug.RNLogcatInterceptor.RNLogEntry

/**
 * 文件名: LogcatUtils
 * 描述: 日志面板工具类库
 */
object LogcatUtils {
    fun copyToClipboard(context: Context, label: String, text: String?) {
        // The cast assumes the clipboard service is present; a null service throws here.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows one log entry in full (time, level, tag, process and thread, message); the copy button
     * puts the message on the clipboard.
     */
    fun showLogDetailDialog(context: Context, logEntry: RNLogEntry) {
        // A blank line separates the header fields from the message, which may span several lines.
        val detail = StringBuilder()
            .append("时间: ").append(logEntry.timestamp).append('\n')
            .append("级别: ").append(logEntry.level.name).append('\n')
            .append("标签: ").append(logEntry.tag).append('\n')
            .append("PID/TID: ").append(logEntry.pid).append('/').append(logEntry.tid).append("\n\n")
            .append(logEntry.message)
        // The negative button has no listener, so it only closes the dialog.
        AlertDialog.Builder(context)
            .setTitle("日志详情")
            .setMessage(detail)
            .setPositiveButton("复制", CopyLogClickListener(context, logEntry))
            .setNegativeButton("关闭", null)
            .show()
    }
}

/*
 * Dialog button listener that copies the held log entry's message to the clipboard via
 * LogcatUtils.
 */
package debugger.plugin.logcat

import android.content.Context
import android.content.DialogInterface
import com.ralsavex.module.rn.debug.RNLogcatInterceptor.RNLogEntry

/**
 * 文件名: CopyLogClickListener
 * 描述: 复制日志消息点击监听
 */
class CopyLogClickListener(@JvmField val context: Context, @JvmField val logEntry: RNLogEntry) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface?, which: Int) {
		// Only the message is copied, not time, level or tag.
		LogcatUtils.copyToClipboard(context, "日志消息", logEntry.message)
	}
}

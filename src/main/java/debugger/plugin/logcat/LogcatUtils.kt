package debugger.plugin.logcat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/**
 * 文件名: LogcatUtils
 * 描述: 日志面板工具类库
 */
object LogcatUtils {
    fun copyToClipboard(context: Context, label: String, text: String?) {
        // Any context can be passed; the toast below is shown with the same context.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        // A short toast confirms the copy.
        Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
    }
}

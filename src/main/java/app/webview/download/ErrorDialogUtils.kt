/*
 * Reports an error only when the web container is initialized. An Activity context gets a dialog
 * that cannot be cancelled, whose buttons either rethrow the throwable or dismiss it. Any other
 * context rethrows at once. When the container is not initialized the call does nothing.
 */
package app.webview.download

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.appcompat.R
import androidx.appcompat.app.AlertDialog
import com.ralsavex.module.webview.container.WebContainer

object ErrorDialogUtils {
    @JvmField
    var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    fun showErrorDialog(context: Context?, message: String?, throwable: Throwable) {
        if (WebContainer.initialized) {
            if (context != null && context is Activity) {
                // Wrapping the context in an AppCompat theme lets the AppCompat dialog inflate
                // even when the activity's own theme is not an AppCompat one.
                AlertDialog.Builder(ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar))
                    .setTitle("仅测试环境弹窗崩溃")
                    .setMessage(message)
                    .setCancelable(false)
                    .setOnCancelListener(RethrowOnCancelListener(throwable))
                    .setPositiveButton("抛出异常", RethrowOnClickListener(throwable))
                    .setNegativeButton("跳过", DialogClickListener.INSTANCE)
                    .show()
                // Returning here stops the immediate throw, so the throwable is raised only from a
                // dialog listener.
                return
            }
            //仅测试环境抛出异常
            throw throwable
        }
    }

    /**
     * Uses the throwable's own message as the dialog text, which may be null.
     */
    fun showErrorDialog(context: Context?, throwable: Throwable) = showErrorDialog(context, throwable.message, throwable)
}

/*
 * Static wrapper that forwards text to the app toast helper.
 */
package app.relation.callback

import android.text.TextUtils
import app.toast.ToastStyle

/**
 * 以默认样式弹出应用级 toast，空文本不弹
 */
object ToastUtils {

    @JvmStatic
    fun show(message: CharSequence?) {
        if (TextUtils.isEmpty(message)) {
            return
        }
        // The !! cannot fail here: isEmpty already returned early for null.
        app.toast.ToastUtils.makeAppText(message!!, ToastStyle.defaultStyle).show()
    }

    @JvmStatic
    fun showToast(message: CharSequence?) {
        show(message)
    }
}

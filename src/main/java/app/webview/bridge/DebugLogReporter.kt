/*
 * Shows webview toasts via ToastUtils: long toasts use the tertiary style, normal ones the red
 * style.
 */
package app.webview.bridge

import app.toast.ToastStyle
import app.toast.ToastUtils
import app.webview.delegate.ToastDelegate

/**
 * toast委托提示
 *
 */
class DebugLogReporter : ToastDelegate {
    override fun showLongToast(msg: String) {
        ToastUtils.makeAppText(msg, ToastStyle.tertiaryStyle).show()
    }

    override fun showToast(msg: String) {
        ToastUtils.makeAppText(msg, ToastStyle.redStyle).show()
    }
}

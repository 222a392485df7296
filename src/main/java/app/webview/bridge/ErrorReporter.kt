package app.webview.bridge

import apm.log.ApmLog
import app.webview.delegate.ExceptionDelegate

/**
 * 异常数据上报委托
 *
 */
class ErrorReporter : ExceptionDelegate {
    override fun reportException(message: String, throwable: Throwable?) {
        // Only the throwable text is sent; "message" is a literal string, so the message argument
        // is not included.
        ApmLog.logErrorParams("webview", "message", "throwable", throwable?.toString())
    }
}

package app.webview.bridge

import apm.log.ApmLog
import app.webview.delegate.ExceptionDelegate

/**
 * 异常数据上报委托
 *
 */
class ErrorReporter : ExceptionDelegate {
    override fun reportException(message: String, throwable: Throwable?) {
        // The message and the throwable text are sent as parameters of the event "message".
        ApmLog.logErrorParams("webview", "message", "message", message, "throwable", throwable?.toString())
    }
}

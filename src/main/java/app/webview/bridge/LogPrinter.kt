/*
 * Forwards webview log calls to Logger2 formatted as #tag#msg: info at the default level, debug at
 * level 20, warn and error at level 30, with error also passing the throwable.
 */
package app.webview.bridge

import app.log.Logger2
import app.webview.delegate.LogDelegate

/**
 * log输出委托
 *
 */
class LogPrinter : LogDelegate {
    override fun logInfo(tag: String, msg: String) {
        Logger2.logf("#%s#%s", tag, msg)
    }

    override fun logDebug(tag: String, msg: String) {
        Logger2.logfAtLevel(20, "#%s#%s", tag, msg)
    }

    override fun logWarn(tag: String, msg: String) {
        Logger2.logfAtLevel(30, "#%s#%s", tag, msg)
    }

    override fun logError(tag: String, msg: String, tr: Throwable?) {
        Logger2.logAtLevel(30, String.format("#%s#%s", tag, msg), tr)
    }
}

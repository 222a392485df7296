package app.webview.delegate

/**
 * The logger that the container's classes reach through [WebDelegateConfig.logger]; it writes
 * through the config's [LogDelegate]. Calls without a tag log under "WebContainer".
 */
class WebLogger(private val logDelegate: LogDelegate) {

    fun log(tag: String, msg: String) = logDelegate.logInfo(tag, msg)

    fun info(tag: String, msg: String) = logDelegate.logInfo(tag, msg)

    fun debug(tag: String, msg: String) = logDelegate.logDebug(tag, msg)

    fun warn(tag: String, msg: String) = logDelegate.logWarn(tag, msg)

    fun error(tag: String, msg: String, tr: Throwable?) = logDelegate.logError(tag, msg, tr)

    fun error(msg: String, tr: Throwable?) = logDelegate.logError(TAG, msg, tr)

    fun logEvent(pageType: String, actionType: String, params: Map<String, Any?>?) =
        logDelegate.logInfo(pageType, "$actionType $params")

    /**
     * The WebView user agent, kept so later log lines can name it.
     */
    var userAgent: String? = null
        private set

    fun updateUserAgent(userAgent: String) {
        this.userAgent = userAgent
        logDelegate.logInfo(TAG, "userAgent:$userAgent")
    }

    companion object {
        private const val TAG = "WebContainer"
    }
}

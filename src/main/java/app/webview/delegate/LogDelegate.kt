package app.webview.delegate

/**
 * 日志输出接口
 */
interface LogDelegate {

    /**
     * 输出INFO
     */
    fun logInfo(tag: String, msg: String)

    /**
     * 输出DEBUG
     */
    fun logDebug(tag: String, msg: String)

    /**
     * 输出WARN
     */
    fun logWarn(tag: String, msg: String)

    /**
     * 输出ERROR
     */
    fun logError(tag: String, msg: String, tr: Throwable?)
}

package app.webview.delegate

/**
 * 异常处理接口
 */
interface ExceptionDelegate {

    /**
     * 上报异常
     */
    fun reportException(msg: String, tr: Throwable?)

}

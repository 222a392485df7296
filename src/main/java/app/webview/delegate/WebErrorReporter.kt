package app.webview.delegate

/**
 * The reporter that the container's classes reach through [WebDelegateConfig.exceptionReporter];
 * it hands every report to the config's [ExceptionDelegate].
 */
class WebErrorReporter(private val exceptionDelegate: ExceptionDelegate) {

    fun report(msg: String, tr: Throwable?) = exceptionDelegate.reportException(msg, tr)

    /**
     * A report with a text detail instead of a throwable; the detail is appended to the message.
     */
    fun report(msg: String, detail: String) = exceptionDelegate.reportException("$msg $detail", null)
}

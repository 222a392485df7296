package app.webview.delegate

/**
 * Toast接口
 */
interface ToastDelegate {

    /**
     * 显示SHORT时长的Toast
     */
    fun showToast(msg: String)

    /**
     * 显示LONG时长的Toast
     */
    fun showLongToast(msg: String)
}

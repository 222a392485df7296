package app.webview.callback

/**
 * 列表弹窗中的一项
 */
data class DialogItem(val text: String?, val subText: String? = null)

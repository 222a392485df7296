package app.webview.delegate

/**
 * 请求头生成器
 */
interface HeadersProvider {
    /**
     * 获取请求头
     */
    fun getHeaders(): Map<String, String>
}

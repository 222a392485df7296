package app.webview.delegate

import app.webview.callback.DeprecatedWebHost

/**
 * Web容器代理接口
 */
interface WebDelegate {
    /**
     * url透传处理
     */
    fun handleUrl(host: DeprecatedWebHost, url: String): String

    /**
     * 打开url
     */
    fun openUrl(url: String)
}

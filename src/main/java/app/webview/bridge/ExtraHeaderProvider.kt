/*
 * Supplies no extra request headers: each call returns a new empty mutable map.
 */
package app.webview.bridge

import app.webview.delegate.HeadersProvider

/**
 * 用于H5请求附加自定义请求头部
 *
 */
class ExtraHeaderProvider : HeadersProvider {
    override fun getHeaders(): MutableMap<String, String> {
        // 暂时没有需要在webview请求中额外携带的头部
        return hashMapOf()
    }
}

package app.webview.delegate

import i.d0.i.f0.b.e.cookie.model.CookieInterceptConfig
import i.d0.i.f0.b.e.cookie.model.UrlSyncCookieConfig

/**
 * Cookie
 */
interface CookieDelegate {
    /**
     * 是否统一管理Cookie
     */
    fun isCookieEnabled(): Boolean

    /**
     * 是否清除定位cookie（lat、lon以max-age=0写入），默认保留
     */
    fun isClearLocation(): Boolean = false

    /**
     * 读取Cookie
     */
    fun loadCookies(url: String, params: MutableMap<String, String>): UrlSyncCookieConfig

    /**
     * 获取拦截Cookie参数
     */
    fun storeCookies(url: String, cookies: String?, params: MutableMap<String, String>): CookieInterceptConfig
}

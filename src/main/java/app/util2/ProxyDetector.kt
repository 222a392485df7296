/*
 * Answers two questions: whether a stored switch turns the proxy setting on, and whether the
 * device currently routes traffic through a proxy. detectProxy asks the default system
 * ProxySelector first and the active network's link properties second, returning true as soon as
 * either finds a proxy. Each check has its own PatchProxy hook, so a redirect can replace one
 * check's result while the other still runs. Any exception inside a check counts as no proxy.
 */
package app.util2

import android.net.ConnectivityManager
import android.net.Network
import app.base.context.AppGlobals
import app.base.util.ServiceRegistry
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ProxyDetector {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun isProxyEnabled(): Boolean {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 13630, emptyArray<Class<*>>(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Reads the proxy_key switch with false as the default; detectProxy never consults this
        // switch.
        return ServiceRegistry.falseModeSwitch.getBoolean("proxy_key", false)
    }

    fun detectProxy(): Boolean {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 13632, emptyArray<Class<*>>(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // 先检查系统代理选择器，再检查当前网络的 HTTP 代理
        val systemProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 13633, emptyArray<Class<*>>(), Boolean::class.javaPrimitiveType)
        val systemProxyFlag = if (systemProxyResult.isSupported) {
            systemProxyResult.result as Boolean
        } else {
            try {
                // Any entry whose type is not DIRECT for the fixed test address counts as a proxy;
                // a null default selector throws here and is caught as false.
                java.net.ProxySelector.getDefault().select(java.net.URI.create("http://www.baidu.com"))
                    .any { it.type() != java.net.Proxy.Type.DIRECT }
            } catch (_: Exception) {
                false
            }
        }
        if (systemProxyFlag) return true
        val httpProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 13634, emptyArray<Class<*>>(), Boolean::class.javaPrimitiveType)
        val httpProxyFlag = if (httpProxyResult.isSupported) {
            httpProxyResult.result as Boolean
        } else {
            try {
                // A missing application, ConnectivityManager, active network or LinkProperties
                // yields null, and null == true is false.
                AppGlobals.GlobalsHolder.instance.application?.let { app ->
                    val cm = app.getSystemService(ConnectivityManager::class.java)
                    val network: Network? = cm?.activeNetwork
                    val lp = network?.let { cm?.getLinkProperties(it) }
                    lp?.httpProxy != null
                } == true
            } catch (_: Exception) {
                false
            }
        }
        return httpProxyFlag
    }
}

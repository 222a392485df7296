/*
 * Turns launch extras into container parameters. Missing or null string extras fall back to the
 * given defaults, and nativeProps is built from a copy of the extras plus the current cookie.
 */
package app.rn

import android.os.Bundle
import com.ralsavex.module.rn.RNContainerManager

/**
 * RN容器参数封装
 */
class RNContainerParams {
    var title: String? = null
    var appName: String? = null
    var rnRoute: String? = null
    var nativeProps: Bundle? = null
    var url: String? = null
    var debugIp: String? =null
    companion object Factory {
        fun fromBundle(bundle: Bundle?): RNContainerParams {
            return RNContainerParams().apply {
                // A null bundle throws here. appName has no default, so it stays null when absent.
                appName = bundle!!.getString("appName")
                rnRoute = bundle.getString("rnRoute", "")
                title = bundle.getString("title", "加载中...")
                url = bundle.getString("url", "")
                debugIp = bundle.getString("RNDebugIP", "")

                // The result is nested: an outer Bundle whose only key, "nativeProps", holds the
                // copied extras with "cookie" added.
                nativeProps = bundle.cloneBundle().apply {
                    putString("cookie", RNContainerManager.getCookie())
                }.let { Bundle().apply { putBundle("nativeProps", it) } }
            }
        }

        /**
         * These helpers are null-safe, unlike fromBundle, and return null when no bundle is given.
         */
        fun getAppName(bundle: Bundle?): String? {
            return bundle?.getString("appName")
        }

        fun getRnRoute(bundle: Bundle?): String? {
            return bundle?.getString("rnRoute", "")
        }

    }
}

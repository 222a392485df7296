/*
 * Turns prefetch events into log lines. Each report method packs its arguments into a string map
 * under fixed keys. It then hands that map, with an action name, to trace, which writes one
 * Logger2 entry containing both.
 */
package app.prefetch

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.prefetch.WebPrefetch
import app.log.Logger2

class PrefetchTracker {

    /** 预请求相关的日志 */
    companion object PrefetchTraceLogger {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Writes the action type and the whole map on one line. When PatchProxy.proxy reports
         * support, nothing is logged.
         */
        fun trace(actionType: String?, params: Map<String, String?>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(actionType, params), this, changeQuickRedirect, false, 27433, arrayOf<Class<*>>(String::class.java, Map::class.java), Void.TYPE).isSupported) {
                return
            }
            Logger2.log("[WebPrefetch#Trace] trace, actionType=" + actionType + " params=" + params)
            if (WebPrefetch.config?.isDebug != true) return
        }


        /**
         * Logged under action hitPrefetchCache. waitingMs is added as a decimal string only when
         * it is non-null, so a null value leaves the key out instead of logging it.
         */
        fun reportHitPrefetchCache(ajaxUrl: String, webUrl: String?, hitMode: String, waitingMs: Long?) {
            if (PatchProxy.proxy(arrayOf<Any?>(ajaxUrl, webUrl, hitMode, waitingMs), this, changeQuickRedirect, false, 27436, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, Long::class.javaObjectType), Void.TYPE).isSupported) {
                return
            }
            val params = mutableMapOf<String, String?>("ajaxUrl" to ajaxUrl, "webUrl" to webUrl, "hitMode" to hitMode)
            waitingMs?.let {
                params["waitingMs"] = it.toString()
            }
            trace("hitPrefetchCache", params)
        }

        /**
         * 预请求结果在缓存中过期未被使用
         */
        fun cacheExpire(ajaxUrl: String, webUrl: String?) {
            // Goes straight to trace under action cacheExpire, with the keys ajaxUrl and webUrl.
            trace("cacheExpire", mutableMapOf<String, String?>("ajaxUrl" to ajaxUrl, "webUrl" to webUrl))
        }


        fun reportSendRequest(ajaxUrl: String, webUrl: String, state: String) {
            if (PatchProxy.proxy(arrayOf<Any?>(ajaxUrl, webUrl, state), this, changeQuickRedirect, false, 27439, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java), Void.TYPE).isSupported) {
                return
            }

            // Logged under action sendRequest, with state passed through unchanged.
            val params = mutableMapOf<String, String?>("ajaxUrl" to ajaxUrl, "webUrl" to webUrl, "state" to state)
            trace("sendRequest", params)
        }
    }
}

/*
 * Reports prerender events. Each report method builds a string map under fixed keys and passes it
 * to trace. trace logs the map through PrerenderLogger, then sends it to EventReporter under the
 * category "PreRender" with the action name.
 */
package app.webview.prerender

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.prerender.PrerenderLogger
import com.ralsavex.module.webview.prerender.WebPrerender
import i.trace.core.EventReporter

class PrerenderTracker {

    /** 预渲染相关的日志 */
    companion object PrerenderTraceLogger {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun trace(actionType: String?, params: Map<String, String?>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(actionType, params), this, changeQuickRedirect, false, 27575, arrayOf<Class<*>>(String::class.java, Map::class.java), Void.TYPE).isSupported) {
                return
            }

            PrerenderLogger.logDebug("WebPrerender#Trace", "trace, actionType=$actionType params=$params")
            // Without an application there is no context to report with, so the event is only
            // logged and never sent.
            val context = WebPrerender.application?.applicationContext ?: return
            EventReporter.reportWithMap(context, "PreRender", actionType, params)

        }


        fun reportRenderException(originalUrl: String, renderTimeCostMs: Long, totalTimeCostMs: Long, error: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(originalUrl, renderTimeCostMs, totalTimeCostMs, error), this, changeQuickRedirect, false, 27580, arrayOf<Class<*>>(String::class.java, java.lang.Long.TYPE, java.lang.Long.TYPE, String::class.java), Void.TYPE).isSupported) {
                return
            }
            // Durations are sent as decimal strings and a null error as "", so every key is always
            // present. For example, 120 and 450 ms become "120" and "450".
            trace("renderException", mutableMapOf("originalUrl" to originalUrl, "renderTimeCostMs" to renderTimeCostMs.toString(), "totalTimeCostMs" to totalTimeCostMs.toString(), "error" to (error ?: "")))
        }

        /**
         * 模版预渲染成功，耗时同[reportRenderException]
         */
        fun reportTemplateRenderSuccess(originalUrl: String, renderTimeCostMs: Long, totalTimeCostMs: Long) {
            // Sent under action renderSuccess with the same keys as renderException except error.
            // It calls trace directly.
            trace("renderSuccess", mutableMapOf("originalUrl" to originalUrl, "renderTimeCostMs" to renderTimeCostMs.toString(), "totalTimeCostMs" to totalTimeCostMs.toString()))
        }
    }
}

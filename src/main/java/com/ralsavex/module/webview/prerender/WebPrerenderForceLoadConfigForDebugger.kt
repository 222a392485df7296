/*
 * Callback that stores a newly loaded prerender config for the application and then notifies the
 * caller. It implements the function type, so it can be passed wherever a (PrerenderConfig?) ->
 * Unit is expected.
 */
package com.ralsavex.module.webview.prerender

import android.app.Application

class WebPrerenderForceLoadConfigForDebugger(
        private val context: Application,
        private val onCompleted: (() -> Unit)?
) : (PrerenderConfig?) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    override fun invoke(config: PrerenderConfig?) {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any?>(config),
                this,
                changeQuickRedirect,
                false,
                27677,
                arrayOf<Class<*>>(PrerenderConfig::class.java),
                Void.TYPE
            ).isSupported
        ) return
        WebPrerender.setPrerenderConfig(context, config)
        // Runs only after the config is stored, so the caller already sees the new config. A null
        // callback is skipped.
        onCompleted?.invoke()
    }
}

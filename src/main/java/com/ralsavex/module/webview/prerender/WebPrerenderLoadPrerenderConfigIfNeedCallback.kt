/*
 * Callback for the config request started by WebPrerenderLoadPrerenderConfigIfNeed. It passes the
 * received config, which may be null, to WebPrerender.setPrerenderConfig together with the
 * application context.
 */
package com.ralsavex.module.webview.prerender

import android.app.Application

class WebPrerenderLoadPrerenderConfigIfNeedCallback(

    private val context: Application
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
                27685,
                arrayOf<Class<*>>(PrerenderConfig::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // A null config is forwarded unchanged, and setPrerenderConfig decides how to handle it.
        WebPrerender.setPrerenderConfig(context, config)
    }

}

/*
 * Starts a prerender config request unless one is in flight or the last load is still fresh. It
 * marks the shared WebPrerender mode before sending the request, and
 * WebPrerenderLoadPrerenderConfigIfNeedCallback receives the result and stores it.
 */
package com.ralsavex.module.webview.prerender

import android.app.Application

class WebPrerenderLoadPrerenderConfigIfNeed(
    private val context: Application
) {

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    fun run() {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any?>(Unit),
                this,
                changeQuickRedirect,
                false,
                27681,
                arrayOf<Class<*>>(Any::class.java),
                Any::class.java
            ).isSupported
        ) return
        // Mode 1 means a config request is already running; in mode 3 the config is reloaded at most every three minutes
        when (WebPrerender.prerenderMode) {
            1 -> return
            3 -> {
                // Example: a config loaded 120000 ms ago gives 120000 < 180000, so the call
                // returns. At 200000 ms the check falls through and the config reloads; every mode
                // except 1 and 3 always reloads.
                if (System.currentTimeMillis() - WebPrerender.configTimeMillis < 180000L) {
                    return
                }
            }
        }
        // Set before the request starts, so a second run() made during the request hits the early
        // return.
        WebPrerender.prerenderMode = 1
        PrerenderRequest.loadPrerenderConfig(WebPrerenderLoadPrerenderConfigIfNeedCallback(context))
    }

}

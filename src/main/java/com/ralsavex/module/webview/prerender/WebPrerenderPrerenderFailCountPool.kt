/*
 * Factory for a synchronized pool of TemplateHolder entries. It is built with 1000 as its
 * constructor argument unless the Robust proxy returns a patched pool.
 */
package com.ralsavex.module.webview.prerender

import app.webview.prerender.SynchronizedPool
import app.webview.prerender.TemplateHolder

internal object WebPrerenderPrerenderFailCountPool : () -> SynchronizedPool<TemplateHolder> {

    @JvmField
    var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    override fun invoke(): SynchronizedPool<TemplateHolder> {
        val result = com.meituan.robust.PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            27689,
            arrayOf<Class<*>>(),
            SynchronizedPool::class.java
        )
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as SynchronizedPool<TemplateHolder>
        }
        // Each call creates a new pool, so callers must keep the returned instance if it is to be
        // shared.
        return SynchronizedPool(1000)
    }
}

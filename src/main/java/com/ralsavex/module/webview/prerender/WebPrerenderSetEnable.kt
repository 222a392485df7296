/*
 * Predicate over prerender records that accepts every record by returning true, unless a Robust
 * hot patch returns a different Boolean for that record.
 */
package com.ralsavex.module.webview.prerender

import app.webview.prerender.PrerenderRecord

internal object WebPrerenderSetEnable : (PrerenderRecord) -> Boolean {

    @JvmField
    var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    override fun invoke(
        record: PrerenderRecord
    ): Boolean {
        val result = com.meituan.robust.PatchProxy.proxy(
            arrayOf<Any?>(record),
            this,
            changeQuickRedirect,
            false,
            27694,
            arrayOf<Class<*>>(PrerenderRecord::class.java),
            Boolean::class.javaObjectType
        )
        if (result.isSupported) {
            // The patch result is cast to Boolean, so a patch must return a non-null Boolean or
            // this cast throws.
            return result.result as Boolean
        }
        return true
    }
}

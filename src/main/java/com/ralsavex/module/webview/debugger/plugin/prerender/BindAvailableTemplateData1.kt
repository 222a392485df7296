/*
 * Provides a stateless predicate over PrerenderRecord as one shared object. It accepts every
 * record unless the patch proxy reports that it handles the call.
 */
package com.ralsavex.module.webview.debugger.plugin.prerender

import app.webview.prerender.PrerenderRecord
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

internal object BindAvailableTemplateData1 : Lambda<Boolean>(1), (PrerenderRecord) -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(record: PrerenderRecord): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(record), this, changeQuickRedirect, false, 27170, arrayOf<Class<*>>(PrerenderRecord::class.java), Boolean::class.javaObjectType)
        if (result.isSupported) {
            // A patched body must return a Boolean, because the proxy result is cast directly.
            return result.result as Boolean
        } else {
            // The default verdict is true, so without a patch no record is rejected.
            return true
        }
    }
}

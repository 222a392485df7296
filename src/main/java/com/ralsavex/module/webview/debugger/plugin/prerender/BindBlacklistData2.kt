/*
 * Provides a stateless predicate over TemplateHolder as a singleton. It accepts every holder by
 * default, and a patch proxy that reports the call as handled supplies the verdict instead.
 */
package com.ralsavex.module.webview.debugger.plugin.prerender

import app.webview.prerender.TemplateHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

internal object BindBlacklistData2 : Lambda<Boolean>(1), (TemplateHolder) -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(holder: TemplateHolder): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(holder), this, changeQuickRedirect, false, 27174, arrayOf<Class<*>>(TemplateHolder::class.java), Boolean::class.javaObjectType)
        if (result.isSupported) {
            // The patched result is cast to Boolean, so a patch must return one.
            return result.result as Boolean
        } else {
            return true
        }
    }
}

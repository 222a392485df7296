/*
 * Decides whether a pool holder carries the same template as a given TemplateModel, for
 * getByTemplate's lookup of a failure-count record; an installed Robust patch may answer first.
 */
package com.ralsavex.module.webview.prerender

import app.webview.prerender.TemplateHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class ByTemplateFilter(private val instance: TemplateModel) :
    (TemplateHolder) -> Boolean {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(holder: TemplateHolder): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(holder),
            this,
            changeQuickRedirect,
            false,
            27548,
            arrayOf(TemplateHolder::class.java),
            Boolean::class.javaObjectType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Without a patch result, equivalence is judged by TemplateModel.areEquivalent, with the
        // captured instance first and the holder's template second.
        return TemplateModel.areEquivalent(instance, holder.template)
    }
}

/*
 * Selects pool holders whose template is equivalent to a given TemplateModel, so that
 * removeFailCount can delete them; an installed Robust patch may answer first.
 */
package com.ralsavex.module.webview.prerender

import app.webview.prerender.TemplateHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class RemoveFailCountFilter(private val instance: TemplateModel) :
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
            27554,
            arrayOf(TemplateHolder::class.java),
            Boolean::class.javaObjectType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // This is the same equivalence test as ByTemplateFilter, so removal targets exactly the
        // records getByTemplate searches.
        return TemplateModel.areEquivalent(instance, holder.template)
    }
}

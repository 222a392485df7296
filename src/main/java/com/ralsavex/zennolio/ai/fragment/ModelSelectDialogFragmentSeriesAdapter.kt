/*
 * Gives callers holding a () -> Any? a fresh HeroSeriesAdapter; invoke routes to create, and each
 * checks PatchProxy so an installed Robust patch can return its own object before the default
 * runs.
 */
package com.ralsavex.zennolio.ai.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.HeroSeriesAdapter

object  ModelSelectDialogFragmentSeriesAdapter : () -> Any? {
    override fun invoke(): Any? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2737, arrayOf(), Any::class.java)
        if (result.isSupported) {
            return result.result
        }
        return this.create()
    }

    fun create(): HeroSeriesAdapter {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2736, arrayOf(), HeroSeriesAdapter::class.java)
        if (result.isSupported) {
            return result.result as HeroSeriesAdapter
        }
        // Not cached, so each call returns a separate adapter built with no arguments.
        return HeroSeriesAdapter()
    }

    /**
     * Hook set by Robust hot patches to redirect the calls above.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

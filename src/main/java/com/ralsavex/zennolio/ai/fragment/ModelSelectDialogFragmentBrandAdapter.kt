/*
 * Lets code that expects a () -> Any? get a new BrandAdapter: invoke hands off to create, and each
 * first asks PatchProxy whether a Robust patch supplies the result, falling back to the plain path
 * otherwise.
 */
package com.ralsavex.zennolio.ai.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.BrandAdapter

object ModelSelectDialogFragmentBrandAdapter : () -> Any? {
    override fun invoke(): Any? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2729, arrayOf(), Any::class.java)
        if (result.isSupported) {
            return result.result
        }
        return this.create()
    }

    fun create(): BrandAdapter {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2728, arrayOf(), BrandAdapter::class.java)
        if (result.isSupported) {
            return result.result as BrandAdapter
        }
        // No instance is cached, so every call yields a separate adapter.
        return BrandAdapter()
    }


    /**
     * Hook set by Robust hot patches to redirect the calls above.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}

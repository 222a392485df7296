/*
 * No-argument callback that tells the fragment to show its empty view, unless a patch registered
 * through changeQuickRedirect handles the call first.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PeersGoodsSearchResultFragmentInitEventClosure3x2(private val fragment: PeersGoodsSearchResultFragment) : () -> Unit {
    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4302, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        fragment.setEmptyView()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

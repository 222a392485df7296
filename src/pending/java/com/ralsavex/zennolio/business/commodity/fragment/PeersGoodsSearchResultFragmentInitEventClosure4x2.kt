/*
 * No-argument callback that makes the fragment show its empty view. A patch found through the
 * shared changeQuickRedirect can take over the call.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PeersGoodsSearchResultFragmentInitEventClosure4x2(private val fragment: PeersGoodsSearchResultFragment) : () -> Unit {
    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4306, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        fragment.setEmptyView()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

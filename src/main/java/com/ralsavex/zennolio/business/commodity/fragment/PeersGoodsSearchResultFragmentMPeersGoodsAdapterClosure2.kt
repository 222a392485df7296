/*
 * Singleton factory that builds a new PeersGoodsAdapter on each call. Before building, it asks
 * PatchProxy whether a patch takes over this method, and returns the patch's result if so.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.business.commodity.adapter.PeersGoodsAdapter

object PeersGoodsSearchResultFragmentMPeersGoodsAdapterClosure2 : () -> PeersGoodsAdapter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): PeersGoodsAdapter {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4318, arrayOf<Class<*>>(), PeersGoodsAdapter::class.java)
        if (result.isSupported) {
            // The patch result is cast without a check, so an installed patch must return a
            // PeersGoodsAdapter.
            return result.result as PeersGoodsAdapter
        }
        return PeersGoodsAdapter()
    }
}

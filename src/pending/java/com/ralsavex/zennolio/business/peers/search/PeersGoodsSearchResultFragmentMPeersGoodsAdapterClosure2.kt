/*
 * A factory that builds a new PeersGoodsAdapter each time it is invoked.
 */
package com.ralsavex.zennolio.business.peers.search

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.peers.adapter.PeersGoodsAdapter

object PeersGoodsSearchResultFragmentMPeersGoodsAdapterClosure2 : () -> PeersGoodsAdapter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): PeersGoodsAdapter {
        // Here the patch result is used: if it is supported, its result is cast to
        // PeersGoodsAdapter and returned in place of a new one.
        val patchRet = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4860, arrayOf(), PeersGoodsAdapter::class.java)
        if (patchRet.isSupported) {
            return patchRet.result as PeersGoodsAdapter
        }
        return PeersGoodsAdapter()
    }
}

/*
 * Passes fetched goods data straight to the fragment's afterFetchGoods, so the handling of the
 * result lives in the fragment.
 */
package com.ralsavex.zennolio.business.peers.search

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo

class PeersGoodsSearchResultFragmentInitEventClosure3x1(
    private val fragment: PeersGoodsSearchResultFragment
) : (MineGoodsVo) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(vo: MineGoodsVo) {
        // A supported PatchProxy result ends the call early, and afterFetchGoods is then not
        // reached.
        if (PatchProxy.proxy(arrayOf(vo), this, changeQuickRedirect, false, 4845, arrayOf(MineGoodsVo::class.java), Void.TYPE).isSupported) return
        fragment.afterFetchGoods(vo)
    }
}

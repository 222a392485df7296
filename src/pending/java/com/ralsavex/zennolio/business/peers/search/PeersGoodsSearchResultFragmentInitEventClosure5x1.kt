/*
 * Receives a pair and removes an item from the goods adapter only when the pair's Boolean is true.
 * The Int is what gets passed to remove.
 */
package com.ralsavex.zennolio.business.peers.search

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PeersGoodsSearchResultFragmentInitEventClosure5x1(
    private val fragment: PeersGoodsSearchResultFragment
) : (Pair<Int, Boolean>) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(pair: Pair<Int, Boolean>) {
        if (PatchProxy.proxy(arrayOf(pair), this, changeQuickRedirect, false, 4849, arrayOf(Pair::class.java), Void.TYPE).isSupported) return
        // Example: (3, true) calls remove(3), while (3, false) leaves the adapter unchanged.
        if (pair.second == true) {
            fragment.mPeersGoodsAdapter.remove(pair.first)
        }
    }
}

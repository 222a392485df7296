/*
 * Gives the goods adapter the empty_trade_frag layout as its empty view, placed against the
 * recycler view in the fragment's content layout.
 */
package com.ralsavex.zennolio.business.peers.search

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R

class PeersGoodsSearchResultFragmentInitEventClosure3x2(
    private val fragment: PeersGoodsSearchResultFragment
) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        // When PatchProxy reports support, it returns early, leaving the adapter's empty view
        // untouched.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4847, arrayOf(), Void.TYPE).isSupported) return
        fragment.mPeersGoodsAdapter.setEmptyView(R.layout.empty_trade_frag, fragment.requireBinding().layoutContent.recyclerView)
    }
}

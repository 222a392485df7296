/*
 * Sets the goods adapter's empty view to the empty_trade_frag layout, placed against the content
 * recycler view from the fragment's binding.
 */
package com.ralsavex.zennolio.business.peers.search

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R

class PeersGoodsSearchResultFragmentInitEventClosure2x2(
    private val fragment: PeersGoodsSearchResultFragment
) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        // If PatchProxy reports the call as supported, the method returns before the empty view is
        // set.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4843, arrayOf(), Void.TYPE).isSupported) return
        fragment.mPeersGoodsAdapter.setEmptyView(R.layout.empty_trade_frag, fragment.requireBinding().layoutContent.recyclerView)
    }
}

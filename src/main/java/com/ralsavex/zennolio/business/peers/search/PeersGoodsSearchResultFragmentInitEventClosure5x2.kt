/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.ralsavex.zennolio.business.peers.search

import com.meituan.robust.ChangeQuickRedirect

object PeersGoodsSearchResultFragmentInitEventClosure5x2 : () -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke() {
        // Do nothing
    }
}

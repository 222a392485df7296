/*
 * Singleton no-argument callback whose invoke does nothing, for any slot that needs a () -> Unit.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.meituan.robust.ChangeQuickRedirect

object PeersGoodsSearchResultFragmentInitEventClosure6x2 : () -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke() {
    }
}

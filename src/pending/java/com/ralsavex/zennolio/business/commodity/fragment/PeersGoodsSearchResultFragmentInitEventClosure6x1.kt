/*
 * Callback that takes a pair of an adapter position and a flag, and removes that item from the
 * fragment's goods adapter.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.Pair

class PeersGoodsSearchResultFragmentInitEventClosure6x1(private val fragment: PeersGoodsSearchResultFragment) : (Pair<Int, Boolean?>) -> Unit {
    override fun invoke(pair: Pair<Int, Boolean?>) {
        if (PatchProxy.proxy(arrayOf<Any?>(pair), this, changeQuickRedirect, false, 4308, arrayOf<Class<*>>(Pair::class.java), Void.TYPE).isSupported) {
            return
        }
        // Only an explicit true removes the item; false and null leave the list as it is.
        if (pair.second == true) {
            fragment.mPeersGoodsAdapter.remove(pair.first)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

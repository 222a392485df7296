/*
 * It takes no arguments and only asks the fragment to set its empty view.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import kotlin.Unit

/**
 * 设置空view
 */
class PeersGoodsFragmentInitEventClosure4x2(private val fragment: PeersGoodsFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.setEmptyView()
    }
}

/*
 * When invoked, it asks the fragment to show its empty view and takes no arguments.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import kotlin.Unit

/**
 * 筛选空view
 */
class PeersGoodsFragmentInitEventClosure3x2(private val fragment: PeersGoodsFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.setEmptyView()
    }
}

/*
 * Removes the adapter item at the pair's first value, but only when the second value is true.
 */
package com.ralsavex.zennolio.business.commodity.fragment

class RemoveItemConsumer(private val fragment: CommoditySearchResultFragment) : (Pair<Int, Boolean>) -> Unit {
    override fun invoke(pair: Pair<Int, Boolean>) {
        if (pair.second) {
            fragment.mAdapter.remove(pair.first)
        }
    }
}

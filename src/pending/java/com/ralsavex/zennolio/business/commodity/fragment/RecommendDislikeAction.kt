/*
 * Handles a dislike result given as a pair of adapter position and success flag.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import app.toast.ToastStyle
import app.toast.ToastUtils

class RecommendDislikeAction(private val fragment: CommodityFragment) : (Pair<Int, Boolean>) -> Unit {
    override operator fun invoke(pair: Pair<Int, Boolean>) {
        // Only a true flag shows a confirmation toast and removes the item at that position; false
        // does nothing.
        if (pair.second == true) {
            ToastUtils.makeAppText("已记住您的选择，将不再推荐此商品", ToastStyle.tertiaryStyle).show()
            fragment.mAdapter.remove(pair.first)
        }
    }
}

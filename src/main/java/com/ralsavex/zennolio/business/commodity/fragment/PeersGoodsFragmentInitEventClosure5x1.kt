/*
 * It receives an Int and a Boolean. Only when the Boolean is true does it show a tip toast and
 * pass the Int to the adapter's remove; otherwise it does nothing.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import lib.common.widget.toast.ToastBuilder
import app.toast.ToastStyle

import kotlin.Pair
import kotlin.Unit

/**
 * 删除商品
 */
class PeersGoodsFragmentInitEventClosure5x1(private val fragment: PeersGoodsFragment) :
    (Pair<Int, Boolean>) -> Unit {
    override fun invoke(pair: Pair<Int, Boolean>) {
        if (pair.second == true) {
            ToastBuilder.make("已记住您的选择，将不再推荐此商品", ToastStyle.TIP).show()
            fragment.mPeersGoodsAdapter.remove(pair.first)
        }
    }
}

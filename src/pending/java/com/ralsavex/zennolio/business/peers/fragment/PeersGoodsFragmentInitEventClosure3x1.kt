/*
 * When the pair's flag is true, shows a confirmation toast and removes the adapter item at the
 * pair's first value. A false or null flag does nothing.
 */
package com.ralsavex.zennolio.business.peers.fragment

import lib.common.widget.toast.ToastBuilder as ToastMaker
import app.toast.ToastStyle

class PeersGoodsFragmentInitEventClosure3x1(private val fragment: PeersGoodsFragment) : Function1<Pair<Int, Boolean?>, Unit> {
  override fun invoke(pair: Pair<Int, Boolean?>) {
    if (pair.second == true) {
      ToastMaker.make("已记住您的选择，将不再推荐此商品", ToastStyle.DEFAULT).show()
      fragment.adapter.remove(pair.first)
    }
  }
}

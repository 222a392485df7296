/*
 * Sets the empty-trade layout as the adapter's empty view, shown over the fragment's recycler
 * view.
 */
package com.ralsavex.zennolio.business.peers.fragment

import com.ralsavex.zennolio.R

class PeersGoodsFragmentInitEventClosure1x2(private val fragment: PeersGoodsFragment) : Function0<Unit> {

  override fun invoke() {
    fragment.adapter.setEmptyView(R.layout.empty_trade_frag, fragment.binding.content.recyclerView)
  }
}

/*
 * Shows the fragment's loading state; a null flag throws NullPointerException here.
 */
package com.ralsavex.zennolio.business.peers.fragment

class PeersGoodsFragmentInitEventClosure6(private val fragment: PeersGoodsFragment) : Function1<Boolean?, Unit> {

  override fun invoke(b: Boolean?) {
    fragment.showLoading(b!!, true)
  }
}

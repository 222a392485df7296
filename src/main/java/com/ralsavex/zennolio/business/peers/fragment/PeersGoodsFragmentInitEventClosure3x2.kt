/*
 * A no-op callback; calling it has no effect and returns Unit.
 */
package com.ralsavex.zennolio.business.peers.fragment

object PeersGoodsFragmentInitEventClosure3x2 : Function0<Unit> {

  override fun invoke() {
    // Intentionally does nothing
  }
}

/*
 * No-argument callback that does nothing when invoked and holds no state.
 */
package com.ralsavex.zennolio.business.publish.commodity

object EnsureSubscribe10Lambda2 : Function0<Unit> {
  override fun invoke() {
  }

}

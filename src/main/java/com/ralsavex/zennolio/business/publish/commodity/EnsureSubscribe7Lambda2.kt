/*
 * No-argument callback whose invoke does nothing and keeps no state.
 */
package com.ralsavex.zennolio.business.publish.commodity

object EnsureSubscribe7Lambda2 : Function0<Unit> {
  override fun invoke() {
  }

}

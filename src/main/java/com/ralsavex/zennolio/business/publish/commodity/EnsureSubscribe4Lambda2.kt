/*
 * Stateless no-argument callback whose invoke body is empty, so calling it has no effect.
 */
package com.ralsavex.zennolio.business.publish.commodity

object EnsureSubscribe4Lambda2 : Function0<Unit> {
  override fun invoke() {
  }

}

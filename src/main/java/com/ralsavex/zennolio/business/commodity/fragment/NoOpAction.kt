/*
 * Singleton zero-argument callback that does nothing when invoked, for callers needing an action.
 */
package com.ralsavex.zennolio.business.commodity.fragment

object NoOpAction : () -> Unit {
    override operator fun invoke() {
    }
}

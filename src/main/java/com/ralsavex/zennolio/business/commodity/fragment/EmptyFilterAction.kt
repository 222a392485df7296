/*
 * Does nothing when invoked, for filter actions that need no work.
 */
package com.ralsavex.zennolio.business.commodity.fragment

internal object EmptyFilterAction : () -> Unit {
    override fun invoke() {
    }
}

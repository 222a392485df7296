/*
 * Does nothing when invoked, for remove actions that need no handling.
 */
package com.ralsavex.zennolio.business.commodity.fragment

internal object EmptyRemoveAction : () -> Unit {
    override fun invoke() {
    }
}

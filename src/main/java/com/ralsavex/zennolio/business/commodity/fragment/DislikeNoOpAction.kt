/*
 * Singleton zero-argument callback whose invocation does nothing, usable as a placeholder action.
 */
package com.ralsavex.zennolio.business.commodity.fragment

object DislikeNoOpAction : () -> Unit {
    override operator fun invoke() {
    }
}

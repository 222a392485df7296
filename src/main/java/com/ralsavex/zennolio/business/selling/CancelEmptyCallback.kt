/*
 * A no-argument function object whose invocation does nothing.
 */
package com.ralsavex.zennolio.business.selling

import com.meituan.robust.ChangeQuickRedirect

object CancelEmptyCallback : () -> Unit {
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke() {
    }
}

/*
 * A no-argument function object that does nothing when invoked.
 */
package com.ralsavex.zennolio.business.selling

import com.meituan.robust.ChangeQuickRedirect

object FillQuoteEmptyCallback : () -> Unit {
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke() {
    }
}

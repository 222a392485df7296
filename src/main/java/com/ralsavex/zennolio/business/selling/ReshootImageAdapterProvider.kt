/*
 * Supplies a fresh ReshootImageAdapter with an empty image list on each invocation.
 */
package com.ralsavex.zennolio.business.selling

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.selling.adpter.ReshootImageAdapter

object ReshootImageAdapterProvider : () -> ReshootImageAdapter {
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(): ReshootImageAdapter {
        // A Robust patch that handles this call may return its own adapter instead of the empty
        // one.
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10920, arrayOf(), ReshootImageAdapter::class.java)
        if (patch.isSupported) return patch.result as ReshootImageAdapter
        return ReshootImageAdapter(emptyList())
    }
}

/*
 * Forwards a cancel-selling result to the owning SellingDetailFragment, which applies it through
 * setupCancelSellingGoods.
 */
package com.ralsavex.zennolio.business.selling

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.selling.vo.IsSuccessVo

class CancelSellingCallback(private val fragment: SellingDetailFragment) : (IsSuccessVo) -> Unit {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(p1: IsSuccessVo) {
        // When a loaded Robust patch reports through PatchProxy that it handled this call, the
        // fragment is not notified at all.
        if (PatchProxy.proxy(arrayOf(p1), this, changeQuickRedirect, false, 10899, arrayOf(IsSuccessVo::class.java), Void.TYPE).isSupported) return
        fragment.setupCancelSellingGoods(p1)
    }
}

/*
 * Ends the Mine screen's loading state with showLoading(false), unless PatchProxy reports the call
 * as supported, in which case the body is skipped.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MineFragmentInitData11Callback2(private val mineFragment: MineFragment) : Function0<Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 925,
                arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported
        ) return
        mineFragment.showLoading(false)
    }
}

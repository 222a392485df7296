/*
 * Passes a non-null uid and the fragment's context to JumpHelper.open. A null uid is ignored.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import shared.lib.app.nav.JumpHelper

class MineFragmentInitDataClosure3(private val mineFragment: MineFragment) : Function1<String?, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(uid: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(uid), this, changeQuickRedirect, false, 929,
                arrayOf(String::class.java), Void.TYPE).isSupported
        ) return
        // context is null when the fragment is detached, and it is then passed on as null.
        if (uid != null) JumpHelper.open(uid, mineFragment.context)
    }
}

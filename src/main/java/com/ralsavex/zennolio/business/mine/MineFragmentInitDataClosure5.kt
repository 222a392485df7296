/*
 * Reloads the Mine data with refreshMineData(false) whenever a non-null deleted flag arrives.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MineFragmentInitDataClosure5(private val mineFragment: MineFragment) : Function1<Boolean?, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(deleted: Boolean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(deleted), this, changeQuickRedirect, false, 933,
                arrayOf(java.lang.Boolean::class.java), Void.TYPE).isSupported
        ) return
        // A deleted value of false triggers the reload just as true does; only null is skipped.
        if (deleted != null) MineFragment.refreshMineData(mineFragment, false)
    }
}

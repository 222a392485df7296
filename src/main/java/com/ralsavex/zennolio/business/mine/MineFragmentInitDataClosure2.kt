/*
 * Reloads the Mine data when a nullable Boolean arrives, using refreshMineData with false.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MineFragmentInitDataClosure2(private val mineFragment: MineFragment) : Function1<Boolean?, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(isForum: Boolean?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(isForum), this, changeQuickRedirect, false, 927,
                arrayOf(java.lang.Boolean::class.java), Void.TYPE
            ).isSupported
        ) return
        // Only null is ignored; true and false both trigger the same reload, so the value itself
        // never changes the outcome.
        if (isForum != null) MineFragment.refreshMineData(mineFragment, false)
    }
}

/*
 * A singleton factory function that returns a fresh MineClueAdapter on each call, or whatever
 * adapter the PatchProxy redirect returns when it handles the call.
 */
package com.ralsavex.zennolio.business.mine.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.mine.adapter.MineClueAdapter

object MineClueAdapterFactory : () -> MineClueAdapter {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): MineClueAdapter {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7600,
            arrayOf<Class<*>>(), MineClueAdapter::class.java)
        // The result is cast without a check, so a handling redirect must return a
        // MineClueAdapter.
        if (patch.isSupported) return patch.result as MineClueAdapter
        return MineClueAdapter()
    }
}

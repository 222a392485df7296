/*
 * A singleton factory function that creates a new MineFilterAdapter each time it is invoked. When
 * the PatchProxy redirect handles the call, its result is returned instead.
 */
package com.ralsavex.zennolio.business.mine.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.mine.adapter.MineFilterAdapter

object MineClueFilterAdapterFactory : () -> MineFilterAdapter {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): MineFilterAdapter {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7602,
            arrayOf<Class<*>>(), MineFilterAdapter::class.java)
        // The cast is unchecked, so a redirect result that is not a MineFilterAdapter throws
        // ClassCastException.
        if (patch.isSupported) return patch.result as MineFilterAdapter
        return MineFilterAdapter()
    }
}

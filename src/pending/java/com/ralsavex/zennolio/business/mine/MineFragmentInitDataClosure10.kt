/*
 * Handles loaded Mine info. It ends the loading state, records exposure when isLoading is set,
 * then passes the value to ResultHandler along with two callbacks. One is
 * MineFragmentInitDataClosure10x1, which also holds the value, and the other is
 * MineFragmentInitData10Callback2, which shows the state view.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.mine.vo.MineInfoVo
import shared.lib.app.module.mine.util.ResultHandler

class MineFragmentInitDataClosure10(private val mineFragment: MineFragment) : Function1<MineInfoVo?, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(mineInfoVo: MineInfoVo?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(mineInfoVo), this,
                changeQuickRedirect, false, 912,
                arrayOf(MineInfoVo::class.java), Void.TYPE
            ).isSupported
        ) return
        mineFragment.showLoading(false)
        // trackExposure is handed the value even when it is null.
        if (mineFragment.isLoading) MineFragment.trackExposure(mineFragment, mineInfoVo)
        ResultHandler.handle(mineInfoVo, MineFragmentInitDataClosure10x1(mineFragment, mineInfoVo),
            MineFragmentInitData10Callback2(mineFragment))
    }
}

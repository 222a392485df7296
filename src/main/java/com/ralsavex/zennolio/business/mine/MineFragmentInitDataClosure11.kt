/*
 * Takes a possibly null certification result and passes it to ResultHandler.handle with two new
 * callbacks bound to the same fragment: MineFragmentInitData11Callback1, which takes the value,
 * and MineFragmentInitData11Callback2, which takes none.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.peers.vo.CertificationAuthVo
import shared.lib.app.module.mine.util.ResultHandler

class MineFragmentInitDataClosure11(private val mineFragment: MineFragment) : Function1<CertificationAuthVo?, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(certificationAuthVo: CertificationAuthVo?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(certificationAuthVo), this,
                changeQuickRedirect, false, 921,
                arrayOf(CertificationAuthVo::class.java), Void.TYPE
            ).isSupported
        ) return
        // Fresh callback instances are built on each call, so nothing carries over from one result
        // to the next.
        ResultHandler.handle(certificationAuthVo, MineFragmentInitData11Callback1(mineFragment),
            MineFragmentInitData11Callback2(mineFragment))
    }
}

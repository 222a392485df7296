/*
 * Runs when the fragment's observed event fires. It sets the fragment's rstMark flag, asks the
 * fragment to reload goods, and then reports the result data. The whole call is skipped if the
 * first PatchProxy check reports isSupported, and each later step is skipped only when its own
 * check does.
 */
package com.ralsavex.zennolio.business.peers.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.functions.Function1

class PeersGoodsFragmentObserverActionClosure(private val outer: PeersGoodsFragment) : Function1<Unit, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun invoke(p1: Unit) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(p1),
                this,
                changeQuickRedirect,
                false,
                4653,
                arrayOf<Class<*>>(Unit::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        outer.rstMark = true
        //刷新数据
        if (!PatchProxy.proxy(
                arrayOf<Any?>(outer, 1.toByte()),
                null,
                PeersGoodsFragment.changeQuickRedirect,
                true,
                4616,
                arrayOf<Class<*>>(PeersGoodsFragment::class.java, java.lang.Boolean.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            outer.loadGoods(true)
        }
        // 返回推荐结果 返回神策埋点
        if (!PatchProxy.proxy(
                arrayOf<Any?>(outer),
                null,
                PeersGoodsFragment.changeQuickRedirect,
                true,
                4617,
                arrayOf<Class<*>>(PeersGoodsFragment::class.java),
                Void.TYPE
            ).isSupported
        ) {
            outer.reportPeersGoodsRSTData()
        }
    }
}

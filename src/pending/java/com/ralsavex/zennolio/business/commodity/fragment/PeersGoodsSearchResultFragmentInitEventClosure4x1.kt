/*
 * Callback that receives a MineGoodsVo and gives it to the fragment's initData, unless a patch
 * registered through changeQuickRedirect takes over the call first.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo

class PeersGoodsSearchResultFragmentInitEventClosure4x1(private val fragment: PeersGoodsSearchResultFragment) : (MineGoodsVo) -> Unit {

    override fun invoke(vo: MineGoodsVo) {
        if (PatchProxy.proxy(arrayOf<Any?>(vo), this, changeQuickRedirect, false, 4304, arrayOf<Class<*>>(MineGoodsVo::class.java), Void.TYPE).isSupported) {
            return
        }
        fragment.initData(vo)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Maps a category label to its id as a CharSequence, so it can be passed wherever a
 * (PanGuCateLabelVo) -> CharSequence is expected. A PatchProxy hook runs first and may supply the
 * result instead.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuCateLabelVo

/**
 * 读取 id 的函数
 */
object CateLabelIdFunction : (PanGuCateLabelVo) -> CharSequence {

    /**
     * Stays null unless assigned elsewhere. It is passed to PatchProxy on every call.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(vo: PanGuCateLabelVo): CharSequence {
        val result = PatchProxy.proxy(
            arrayOf(vo),
            this,
            changeQuickRedirect,
            false,
            13009,
            arrayOf(PanGuCateLabelVo::class.java),
            CharSequence::class.java
        )
        // When the proxy reports the call as supported, its result is returned and vo.id is not
        // read.
        if (result.isSupported) {
            return result.result as CharSequence
        }
        return vo.id
    }

}

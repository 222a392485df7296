/*
 * A single stateless function that turns a PanGuCateLabelVo into its id. It can be passed wherever
 * a (PanGuCateLabelVo) -> CharSequence is expected, such as a joinToString transform.
 */
package com.ralsavex.zennolio.business.clue.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuCateLabelVo

/**
 * 将类目标签映射为其 id
 */
object CateIdMapper : (PanGuCateLabelVo) -> CharSequence {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(vo: PanGuCateLabelVo): CharSequence {
        val result = PatchProxy.proxy(arrayOf<Any>(vo), this, changeQuickRedirect, false, 3427, arrayOf<Class<*>>(
                PanGuCateLabelVo::class.java
            ), java.lang.CharSequence::class.java)
        // When PatchProxy reports isSupported, its result is returned in place of vo.id.
        if (result.isSupported) {
            return result.result as CharSequence
        }
        return vo.id
    }
}

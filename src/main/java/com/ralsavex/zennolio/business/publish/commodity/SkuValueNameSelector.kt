/*
 * A stateless singleton function that maps an SFValueItemVo to its name. It fits any
 * (SFValueItemVo) -> CharSequence parameter, such as a joinToString transform.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.vo.SFValueItemVo

internal object SkuValueNameSelector : (SFValueItemVo) -> CharSequence {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(skuValue: SFValueItemVo): CharSequence {
        val patchRes = PatchProxy.proxy(
            arrayOf<Any>(
                skuValue
            ), this, changeQuickRedirect, false, 9428,
            arrayOf<Class<*>>(SFValueItemVo::class.java), CharSequence::class.java
        )
        // The hook's CharSequence wins when it handles the call. Otherwise the value's own name is
        // returned.
        return if (patchRes.isSupported) patchRes.result as CharSequence else skuValue.name
    }

}

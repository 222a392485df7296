/*
 * A stateless singleton function that returns the name of an SFValueItemVo, so it can be passed
 * wherever a (SFValueItemVo) -> CharSequence transform is expected.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.vo.SFValueItemVo

internal object SkuValueNameMapper : (SFValueItemVo) -> CharSequence {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(skuValue: SFValueItemVo): CharSequence {
        val patchRes = PatchProxy.proxy(
            arrayOf<Any>(
                skuValue
            ), this, changeQuickRedirect, false, 9434,
            arrayOf<Class<*>>(SFValueItemVo::class.java), CharSequence::class.java
        )
        // The name is returned as is unless the hook handles the call and supplies its own
        // CharSequence.
        return if (patchRes.isSupported) patchRes.result as CharSequence else skuValue.name
    }

}

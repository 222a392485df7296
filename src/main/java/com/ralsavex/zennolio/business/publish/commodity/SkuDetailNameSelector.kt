/*
 * A stateless singleton that returns the name of an SFValueItemVo. SkuItemNameFormatter uses it as
 * the per-element transform when joining names.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.vo.SFValueItemVo

internal object SkuDetailNameSelector : (SFValueItemVo) -> CharSequence {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(skuDetail: SFValueItemVo): CharSequence {
        val patchRes = PatchProxy.proxy(
            arrayOf<Any>(
                skuDetail
            ), this, changeQuickRedirect, false, 9426,
            arrayOf<Class<*>>(SFValueItemVo::class.java), CharSequence::class.java
        )
        // A result handled by the hook takes precedence. Otherwise the value's name is returned
        // unchanged.
        return if (patchRes.isSupported) patchRes.result as CharSequence else skuDetail.name
    }

}

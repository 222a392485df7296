/*
 * A stateless singleton function that returns the name of an SFValueItemVo.
 * OtherSkuItemNameFormatter passes it as the transform for each element it joins.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.vo.SFValueItemVo

internal object OtherSkuDetailNameSelector : (SFValueItemVo) -> CharSequence {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(otherSkuDetail: SFValueItemVo): CharSequence {
        val patchRes = PatchProxy.proxy(
            arrayOf<Any>(
                otherSkuDetail
            ), this, changeQuickRedirect, false, 9432,
            arrayOf<Class<*>>(SFValueItemVo::class.java), CharSequence::class.java
        )
        // If the hook handles the call, its CharSequence replaces the name. Otherwise the name is
        // returned unchanged.
        return if (patchRes.isSupported) patchRes.result as CharSequence else otherSkuDetail.name
    }

}

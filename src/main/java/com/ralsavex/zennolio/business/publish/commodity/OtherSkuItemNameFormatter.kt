/*
 * Builds the display text for an SFItemVo by joining the names of its valueList. The separator
 * comes from the DefaultTCAndRuleDetailVo given at construction, and OtherSkuDetailNameSelector
 * turns each element into its name.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.vo.DefaultTCAndRuleDetailVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFItemVo

internal class OtherSkuItemNameFormatter(private val detail: DefaultTCAndRuleDetailVo) : (SFItemVo) -> CharSequence {
    override fun invoke(otherSku: SFItemVo): CharSequence {
        val patchRes = PatchProxy.proxy(
            arrayOf<Any>(
                otherSku
            ), this, changeQuickRedirect, false, 9430,
            arrayOf<Class<*>>(SFItemVo::class.java), CharSequence::class.java
        )
        // A null separator becomes an empty string, so the names run together, and an empty
        // valueList gives "". For example, separator "/" with names A and B gives "A/B".
        return if (patchRes.isSupported) patchRes.result as CharSequence else otherSku.valueList.joinToString(
            detail.separator.orEmpty(),
            transform = OtherSkuDetailNameSelector
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}

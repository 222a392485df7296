/*
 * Turns an SFItemVo into one line of text by joining the names of its valueList. The separator is
 * taken from the DefaultTCAndRuleDetailVo passed in, and SkuDetailNameSelector picks each name.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.vo.DefaultTCAndRuleDetailVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFItemVo

internal class SkuItemNameFormatter(private val detail: DefaultTCAndRuleDetailVo) : (SFItemVo) -> CharSequence {
    override fun invoke(sku: SFItemVo): CharSequence {
        val patchRes = PatchProxy.proxy(
            arrayOf<Any>(
                sku
            ), this, changeQuickRedirect, false, 9424,
            arrayOf<Class<*>>(SFItemVo::class.java), CharSequence::class.java
        )
        // A null separator is treated as empty, and an empty valueList yields "". For example,
        // separator "," with names Red and 64G gives "Red,64G".
        return if (patchRes.isSupported) patchRes.result as CharSequence else sku.valueList.joinToString(
            detail.separator.orEmpty(),
            transform = SkuDetailNameSelector
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}

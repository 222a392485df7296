/*
 * Groups one item id and name with its HeroFilterPreferenceSkuItemVo values; a null skuValueList
 * and an empty one compare unequal under data-class equals.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class HeroFilterPreferenceSkuVo(
    val skuItemId: String? = null,
    val skuItemName: String? = null,
    val skuValueList: List<HeroFilterPreferenceSkuItemVo>? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

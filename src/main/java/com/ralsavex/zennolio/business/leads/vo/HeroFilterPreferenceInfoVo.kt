/*
 * Pairs ids with names for a category, brand and model, all nullable, and carries a skuItemList of
 * HeroFilterPreferenceSkuVo, each holding its own value list.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class HeroFilterPreferenceInfoVo(
    val cateId: String? = null,
    val cateName: String? = null,
    val brandId: String? = null,
    val brandName: String? = null,
    val modelId: String? = null,
    val modelName: String? = null,
    val skuItemList: List<HeroFilterPreferenceSkuVo>? = null,
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

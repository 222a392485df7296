/*
 * One selectable value, an id with its name, found in a HeroFilterPreferenceSkuVo's skuValueList;
 * either field may be null.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class HeroFilterPreferenceSkuItemVo(
    val skuValueId: String? = null,
    val skuValueName: String? = null,
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

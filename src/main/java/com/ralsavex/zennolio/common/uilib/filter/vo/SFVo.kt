/*
 * Groups two nullable lists of filter items and two nullable string maps, and reports whether
 * either list has entries.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo

import androidx.annotation.Keep

import com.meituan.robust.ChangeQuickRedirect

@Keep
data class SFVo(
    val otherLabelList:List<SFItemVo>?= ArrayList(),
    val skuList:List<SFItemVo>?= emptyList(),
    val unFMap: Map<String, String>? = mutableMapOf(),
    val unSMap: Map<String, String>? = mutableMapOf()
) {
    /**
     * Null and empty lists both count as empty, and the maps are not checked, so an SFVo holding
     * only map entries returns false.
     */
    fun isNotEmpty(): Boolean {
        return otherLabelList?.isNotEmpty() == true || skuList?.isNotEmpty() == true
    }

    companion object{@JvmField var changeQuickRedirect:ChangeQuickRedirect?=null}
}

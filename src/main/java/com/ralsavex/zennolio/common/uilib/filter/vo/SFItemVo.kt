/*
 * Describes one filter item: its id and name, the parameter keys for each, the values it offers
 * and the value currently chosen.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo

import androidx.annotation.Keep

import com.meituan.robust.ChangeQuickRedirect

/**
 * selectedValue is a mutable constructor property, so changing it changes equals and hashCode.
 */
@Keep
data class SFItemVo(
    val id:String="",
    val name:String="",
    val idParamKey:String="",
    val nameParamKey:String="",
    val valueList:List<SFValueItemVo> = ArrayList(),
    var selectedValue:SFValueItemVo?=null
) {
    companion object{@JvmField var changeQuickRedirect:ChangeQuickRedirect?=null}
}

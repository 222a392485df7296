/*
 * One selectable value of a filter item, with a required id and an optional name.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo

import androidx.annotation.Keep

import com.meituan.robust.ChangeQuickRedirect

@Keep
data class SFValueItemVo(
    val id:String,
    val name:String=""
) {

    /**
     * Declared outside the constructor, so isSelected is left out of equals, hashCode, copy and
     * toString.
     */
    var isSelected:Boolean = false

    companion object{@JvmField var changeQuickRedirect:ChangeQuickRedirect?=null}
}

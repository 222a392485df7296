/*
 * Value type for one category, with hand-written equality, hash and string form over id and name.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo

import androidx.annotation.Keep

/**
 * 品类item
 */
@Keep
data class PanGuCateLabelVo(
    val id: String,//品类id
    val name: String//品类名
) {

    override fun hashCode():Int{
        return id.hashCode() * 31 + name.hashCode()
    }
    override fun equals(other: Any?):Boolean{
        if (this === other) return true
        if (other !is PanGuCateLabelVo) return false

        // The same id with a different name still counts as unequal.
        return (id != other.id) == false && (name != other.name) == false
    }
    override fun toString():String{
        return "PanGuCateLabelVo(id=$id, name=$name)"
    }
}

/*
 * Holds an optional minimum and maximum price, each a pair of a flag and a price text, and
 * compares instances by both bounds. The class is kept with its names intact through code
 * shrinking.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
data class CommodityPriceVo(var minPrice: Pair<Boolean, String>? = null, var maxPrice: Pair<Boolean, String>? = null) {

    override fun equals(other: Any?): Boolean {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 13291, arrayOf<Class<*>?>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        if (this === other) return true
        if (other !is CommodityPriceVo) return false

        // Pair equality compares both the flag and the text, so (true, "10") and (false, "10") are
        // different bounds.
        if (minPrice != other.minPrice) return false
        if (maxPrice != other.maxPrice) return false

        return true
    }

    override fun hashCode(): Int {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13290, arrayOf<Class<*>?>(), Int::class.javaPrimitiveType)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        // A null bound hashes to 0, so an instance with both bounds null hashes to 0. Both fields
        // are vars, so changing a bound after using the object as a hash set entry or map key
        // changes its hash.
        var result = minPrice.hashCode()
        result = 31 * result + maxPrice.hashCode()
        return result
    }

    override fun toString(): String {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13289, arrayOf<Class<*>?>(), String::class.java)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        return "CommodityPriceVo(minPrice=$minPrice, maxPrice=$maxPrice)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

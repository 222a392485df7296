/*
 * Holds a label's name and icon, both nullable. equals, hashCode and toString are written out as a
 * data class would generate them, and each first defers to PatchProxy, returning its result when
 * isSupported is true.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
data class BusinessLabelDetailVo(val labelName: String?, val icon: String?) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 4172, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === other) return true
        if (other !is BusinessLabelDetailVo) return false

        // != on nullable strings is null-aware, so two nulls match and null never equals a
        // non-null value.
        if (labelName != other.labelName) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4171, arrayOfNulls<Class<*>>(0), Int::class.javaPrimitiveType)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // Null fields count as 0: both null hashes to 0, and labelName null with icon "a" gives
        // 31*0+97=97.
        var result = labelName?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4170, arrayOfNulls<Class<*>>(0), String::class.java)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return "BusinessLabelDetailVo(labelName=$labelName, icon=$icon)"
    }
}

/*
 * Describes an attention relation as a numeric code, its description text and a boolean result.
 * equals, hashCode and toString are spelled out in the same shape a data class generates, and each
 * first hands the call to PatchProxy, returning the proxy's result when isSupported is true.
 * Because equals and hashCode use the same three fields, equal objects always hash alike.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Keep stops code shrinking from removing or renaming the class and its fields.
 */
@Keep
data class AttentionRelationVo(val attentionRelationCode: Int, val attentionRelationDesc: String, val result: Boolean) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 4157, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === other) return true
        if (other !is AttentionRelationVo) return false

        if (attentionRelationCode != other.attentionRelationCode) return false
        if (attentionRelationDesc != other.attentionRelationDesc) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4156, arrayOfNulls<Class<*>>(0), Int::class.javaPrimitiveType)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // Example: code 2, description "a" (hash 97) and result true give 2*31+97=159, then
        // 159*31+1=4930; larger values wrap around Int silently.
        var result1 = attentionRelationCode
        result1 = 31 * result1 + attentionRelationDesc.hashCode()
        result1 = 31 * result1 + (if (result) 1 else 0)
        return result1
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4155, arrayOfNulls<Class<*>>(0), String::class.java)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return "AttentionRelationVo(attentionRelationCode=$attentionRelationCode, attentionRelationDesc=$attentionRelationDesc, result=$result)"
    }
}

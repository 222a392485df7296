/*
 * Represents a brand label by id and name, with equality and hashing over both fields and a
 * readable text form. Each override first defers to a Robust patch when one reports the call as
 * supported.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
data class PanGuBrandLabelVo(
    val id: String,
    val name: String
) {
    override fun equals(other: Any?): Boolean {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 13304, arrayOf<Class<*>?>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        if (this === other) return true
        if (other !is PanGuBrandLabelVo) return false

        // Both fields are non-null strings, so the comparison needs no null handling, and labels
        // with the same id but different names are unequal.
        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13303, arrayOf<Class<*>?>(), Int::class.javaPrimitiveType)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        // For example, id "a" hashes to 97 and name "b" to 98, giving 31 * 97 + 98 = 3105.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13302, arrayOf<Class<*>?>(), String::class.java)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        return "PanGuBrandLabelVo(id=$id, name=$name)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Value object holding one nullable Boolean flag, false by default. Its equals, hashCode and
 * toString first ask PatchProxy, through the shared changeQuickRedirect field, whether a patch
 * handles the call, and return that result if so; otherwise they compare, hash or print the flag.
 */
package com.ralsavex.zennolio.business.im.vo

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class ClueVo(
    val data: Boolean? = false,
) {

    /**
     * The field is shared by all instances and is null until assigned, so one assignment affects
     * every instance.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 4468, arrayOf(Any::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is ClueVo) return false

        // With !=, two null flags are equal, but a null flag and a false flag are not.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4467, arrayOf(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        // A null flag hashes to 0, so equal objects still share a hash.
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4466, arrayOf(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return "ClueVo(data=$data)"
    }


}

/*
 * Holds a certificate version and its content as a data class whose two fields are nullable.
 * equals, hashCode and toString are written by hand. Each of them first asks the Robust proxy and
 * returns the patch's result when a patch supports that method.
 */
package com.ralsavex.zennolio.oaid.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@Keep
data class PemResponseVo(
    var certVersion: String?,
    var certContent: String?
) {
    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 17113, arrayOf<Class<*>>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Identity is checked first, and any other type is unequal. Both fields are then compared
        // with ==, so two nulls count as equal.
        if (this === other) {
            return true
        }
        if (other !is PemResponseVo) {
            return false
        }
        val other2 = other as PemResponseVo?
        if (certVersion != other2!!.certVersion) {
            return false
        }
        return if (certContent != other2.certContent) false else true
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17112, arrayOf<Class<*>>(), Integer.TYPE)
        if (result.isSupported) {
            return result.result as Int
        }
        // A null field counts as 0, so an object with both fields null hashes to 31*0+0 = 0.
        // Version "a" (hash 97) with null content gives 31*97+0 = 3007.
        return 31 * (certVersion?.hashCode() ?: 0) + (certContent?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17111, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val stringBuilder = StringBuilder()
        // For version "1" and no content this yields PemResponseVo(certVersion=1,
        // certContent=null).
        stringBuilder.append("PemResponseVo(certVersion=").append(certVersion).append(", certContent=").append(certContent).append(')')
        return stringBuilder.toString()
    }

    companion object {
        /**
         * This single static field is shared by every instance and is read by all three overridden
         * methods.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Describes which filter module should be enabled: a module id, an optional search result, and
 * whether the change came from an automatic click. FilterBarViewModel emits it on
 * subWhichEnableModuleIds. The size getters read counts from the search result and fall back to 0
 * when it is null. Equality, hashing and the text form cover all three fields.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
data class EnableModuleIdVo(
    val moduleId: String,
    val obj: PanGuSearchBackVo? = PanGuSearchBackVo(),
    val autoClick: Boolean = false
) {
    fun getBrandSize(): Int {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13293, arrayOf<Class<*>?>(), Int::class.javaPrimitiveType)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        return obj?.brandSize ?: 0
    }

    fun getCateSize(): Int {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13292, arrayOf<Class<*>?>(), Int::class.javaPrimitiveType)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        return obj?.cateSize ?: 0
    }

    fun getSize() : Int{
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13294, arrayOf<Class<*>?>(), Int::class.javaPrimitiveType)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        return obj?.size ?: 0
    }

    override fun equals(other: Any?): Boolean {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 13299, arrayOf<Class<*>?>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        if (this === other) return true
        if (other !is EnableModuleIdVo) return false

        if (moduleId != other.moduleId) return false
        // obj is compared with its own equals, so two separately built results count as equal only
        // if PanGuSearchBackVo defines value equality.
        if (obj != other.obj) return false
        if (autoClick != other.autoClick) return false

        return true
    }

    override fun hashCode(): Int {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13298, arrayOf<Class<*>?>(), Int::class.javaPrimitiveType)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        var result = moduleId.hashCode()
        // A null obj hashes to 0, and autoClick adds 1 or 0. For a moduleId hash h, a null obj and
        // autoClick true, the result is 31 * (31 * h) + 1.
        result = 31 * result + obj.hashCode()
        result = 31 * result + (if (autoClick) 1 else 0)
        return result
    }

    override fun toString(): String {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13297, arrayOf<Class<*>?>(), String::class.java)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        return "EnableModuleIdVo(moduleId=$moduleId, obj=$obj, autoClick=$autoClick)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}

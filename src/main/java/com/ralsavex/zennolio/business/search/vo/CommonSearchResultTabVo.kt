/*
 * Describes one tab of the search results by a numeric model type and a display name. The type
 * code stays private and is turned into a TabType on every read of tabType, so callers never
 * handle the raw number. equals, hashCode and toString use the raw code and the name, and each
 * first lets PatchProxy answer.
 */
package com.ralsavex.zennolio.business.search.vo

import androidx.annotation.Keep
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.base.config.TabType

@Keep
data class CommonSearchResultTabVo constructor(
    private val modelType: Int? = null,

    val tabName: String? = null,
) {
    /**
     * Not a constructor field, so it takes no part in equals, hashCode or toString.
     */
    val tabType: TabType? get() {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10658, arrayOf(), TabType::class.java)
        if (patchProxy.isSupported) {
            return patchProxy.result as TabType?
        }
        return TabType.fromValue(modelType)
    }

    override fun equals(other: Any?): Boolean {
        val patchProxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 10663, arrayOf(Any::class.java), java.lang.Boolean.TYPE)
        if (patchProxy.isSupported) {
            return patchProxy.result as Boolean
        }
        if (this === other) return true
        if (other !is CommonSearchResultTabVo) return false

        if (modelType != other.modelType) return false
        if (tabName != other.tabName) return false

        return true
    }

    override fun hashCode(): Int {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10662, arrayOf(), java.lang.Integer.TYPE)
        if (patchProxy.isSupported) {
            return patchProxy.result as Int
        }
        // Example: modelType 2 and tabName null give 31 * 2 + 0 = 62.
        var result = modelType?.hashCode() ?: 0
        result = 31 * result + (tabName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10661, arrayOf(), java.lang.String::class.java)
        if (patchProxy.isSupported) {
            return patchProxy.result as String
        }
        return "CommonSearchResultTabVo(" +
            "modelType=$modelType, " +
            "tabName=$tabName" +
            ")"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}

/*
 * Carries the search page configuration: a hint text, plus a label and a word list for both
 * history and hot searches. All of these are optional and null by default. equals, hashCode and
 * toString are written out over the same five fields. Each of them first offers the call to
 * PatchProxy and returns its result when PatchProxy reports the call as handled.
 */
package com.ralsavex.zennolio.business.search.vo

import androidx.annotation.Keep
import com.meituan.robust.PatchProxy

/**
 * 通用：搜索配置返回值
 */
@Keep
data class CommonSearchConfigVo constructor(
    val searchHint: String? = null,

    val historySearchWordText: String? = null,

    val historySearchWordList: List<String>? = null,

    val hotSearchWordText: String? = null,

    val hotSearchWordList: List<String>? = null,
) {
    override fun equals(other: Any?): Boolean {
        val patchProxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 10655, arrayOf(Any::class.java), java.lang.Boolean.TYPE)
        if (patchProxy.isSupported) {
            return patchProxy.result as Boolean
        }
        if (this === other) return true
        // Lists compare by List equality, so the same words in a different order make two configs
        // unequal.
        if (other !is CommonSearchConfigVo) return false

        if (searchHint != other.searchHint) return false
        if (historySearchWordText != other.historySearchWordText) return false
        if (historySearchWordList != other.historySearchWordList) return false
        if (hotSearchWordText != other.hotSearchWordText) return false
        if (hotSearchWordList != other.hotSearchWordList) return false

        return true
    }

    override fun hashCode(): Int {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10654, arrayOf(), java.lang.Integer.TYPE)
        if (patchProxy.isSupported) {
            return patchProxy.result as Int
        }
        // Null fields count as 0, so a config with every field null hashes to 0. Example: with
        // only searchHint "a" set, the result starts at 97, then becomes 3007, 93217, 2889727 and
        // 89581537 after the four later steps.
        var result = searchHint?.hashCode() ?: 0
        result = 31 * result + (historySearchWordText?.hashCode() ?: 0)
        result = 31 * result + (historySearchWordList?.hashCode() ?: 0)
        result = 31 * result + (hotSearchWordText?.hashCode() ?: 0)
        result = 31 * result + (hotSearchWordList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10653, arrayOf(), java.lang.String::class.java)
        if (patchProxy.isSupported) {
            return patchProxy.result as String
        }
        return "CommonSearchConfigVo(" +
            "searchHint=$searchHint, " +
            "historySearchWordText=$historySearchWordText, " +
            "historySearchWordList=$historySearchWordList, " +
            "hotSearchWordText=$hotSearchWordText, " +
            "hotSearchWordList=$hotSearchWordList" +
            ")"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}

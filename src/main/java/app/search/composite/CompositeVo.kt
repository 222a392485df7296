/*
 * An immutable search item that pairs an item type and a tab type with optional payload data and
 * an optional keyword list. equals, hashCode and toString are written out by hand so each one
 * first offers the call to a patch redirect. Each falls back to field-by-field logic only when no
 * patch handles it.
 */
package app.search.composite

import app.analytics.appendListAndChar
import app.analytics.newBuilderFromString
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.business.base.config.TabType
import com.ralsavex.zennolio.business.search.vo.CompositeItemType

data class CompositeVo<T>(@JvmField val itemType: CompositeItemType, @JvmField val tabType: TabType, @JvmField val data: T?, @JvmField val keywordList: List<String>?) {
    override fun equals(other: Any?): Boolean {
        // A patch result here replaces the whole comparison, including the identity shortcut.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 10688, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is CompositeVo<*>) return false
        if (itemType != other.itemType) return false
        if (tabType != other.tabType) return false
        // data and keywordList compare with ==, so two nulls are equal and lists compare element
        // by element.
        if (data != other.data) return false
        if (keywordList != other.keywordList) return false
        return true
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10687, arrayOfNulls<Class<*>>(0), Int::class.java)
        return if (result.isSupported) {
            // Folds the four field hashes with multiplier 31 in declaration order, counting null
            // as 0. For example, hashes 1 and 2 with both nullables null give ((1*31+2)*31+0)*31+0
            // = 31713.
            result.result as Int
        } else ((itemType.hashCode() * 31 + tabType.hashCode()) * 31 + (data?.hashCode() ?: 0)) * 31 + (keywordList?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10686, arrayOfNulls<Class<*>>(0), String::class.java)
        return if (result.isSupported) {
            result.result as String
        } else appendListAndChar(newBuilderFromString("CompositeVo(itemType=").append(itemType).append(", tabType=").append(tabType).append(", data=").append(data).append(", keywordList="), keywordList, ')')
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Predicate over PageInfo that is true when pageInstanceCode starts with the given host hash
 * string, and false when the code is null. Only the prefix is compared, so hash "123" also matches
 * the code "1234home" from host "1234".
 */
package com.ralsavex.zpm.manager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PageInfoPrefixMatcher(private val pageInstanceHashCode: String) : (PageInfoManager.PageInfo) -> Boolean {
    override fun invoke(it: PageInfoManager.PageInfo): Boolean {
        val result = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 33260, arrayOf(PageInfoManager.PageInfo::class.java), Boolean::class.javaObjectType)
        if (result.isSupported) return result.result as Boolean
        return it.pageInstanceCode?.startsWith(pageInstanceHashCode) ?: false
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
     } 
}

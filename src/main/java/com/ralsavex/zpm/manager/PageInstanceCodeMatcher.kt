/*
 * Predicate over PageInfo, used by PageInfoManager.removePageInfo, that is true only when
 * pageInstanceCode equals the given key, so a null code never matches. PatchProxy may supply the
 * answer first when a ChangeQuickRedirect handles the call.
 */
package com.ralsavex.zpm.manager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PageInstanceCodeMatcher(private val pageInstanceCode: String) : (PageInfoManager.PageInfo) -> Boolean {
    override fun invoke(it: PageInfoManager.PageInfo): Boolean {
        val result = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 33256, arrayOf(PageInfoManager.PageInfo::class.java), Boolean::class.javaObjectType)
        if (result.isSupported) return result.result as Boolean
        return it.pageInstanceCode == pageInstanceCode
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
     } 
}

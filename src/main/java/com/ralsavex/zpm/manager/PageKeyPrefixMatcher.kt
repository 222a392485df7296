/*
 * String predicate that is true when a page key starts with the given host hash, so "12" matches
 * both "12home" and "123home". PatchProxy may answer first when a ChangeQuickRedirect handles the
 * call.
 */
package com.ralsavex.zpm.manager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PageKeyPrefixMatcher(private val pageInstanceHashCode: String) : (String) -> Boolean {
    override fun invoke(it: String):Boolean {
        val result = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 33258, arrayOf(String::class.java), Boolean::class.javaObjectType)
        if (result.isSupported) return result.result as Boolean
        return it.startsWith(pageInstanceHashCode)
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
     } 
}

/*
 * Supplies a set of strings: a patch installed for either proxied method can supply the set,
 * otherwise each call returns a new empty LinkedHashSet.
 */
package com.ralsavex.module.webview.container.widget

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object MarksSetProvider : () -> Set<String> {
    override
fun invoke(): Set<String> {
        val patchChecker = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26748, arrayOf(), Any::class.java)
        if (patchChecker.isSupported) {
            return patchChecker.result as Set<String>
        }
        val patchChecker2 = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26747, arrayOf(), Set::class.java)
        if (patchChecker2.isSupported) {
            return patchChecker2.result as Set<String>
        }
        // A new set per call, so a caller can add to it without affecting other callers.
        return LinkedHashSet()
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

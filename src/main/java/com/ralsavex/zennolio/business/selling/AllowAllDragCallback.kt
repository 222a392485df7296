/*
 * Supplies an app bar drag callback that allows dragging in every state, unless the patch proxy
 * handles canDrag and returns its own answer.
 */
package com.ralsavex.zennolio.business.selling

import com.google.android.material.appbar.AppBarLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class AllowAllDragCallback : AppBarLayout.Behavior.DragCallback() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(appBarLayout), this, changeQuickRedirect, false, 10719,
                arrayOf<Class<*>?>(AppBarLayout::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Returning true permits a drag regardless of the app bar's offset or scroll range.
        return true
    }
}

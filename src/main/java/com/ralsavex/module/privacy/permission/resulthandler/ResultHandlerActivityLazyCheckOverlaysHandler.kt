/*
 * Serves as a factory function that yields an android.os.Handler. invoke forwards to
 * createHandler, and each step returns a patch-supplied Handler instead when PatchProxy reports
 * one.
 */
package com.ralsavex.module.privacy.permission.resulthandler

import android.os.Handler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object ResultHandlerActivityLazyCheckOverlaysHandler : () -> Handler {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun createHandler(): Handler {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23002, arrayOf(), Handler::class.java)
        if (result.isSupported) {
            return result.result as Handler
        }
        // The no-argument Handler constructor binds to the calling thread's Looper and throws if
        // that thread has none.
        return Handler()
    }

    override fun invoke(): Handler {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23003, arrayOf(), Any::class.java)
        if (result.isSupported) {
            return result.result as Handler
        }
        return createHandler()
    }

}

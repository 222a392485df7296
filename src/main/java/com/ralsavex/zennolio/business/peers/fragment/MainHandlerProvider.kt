/*
 * Supplies a Handler bound to the main thread's Looper through a no-argument function object.
 * invoke delegates to createMainHandler, which builds a new Handler on each call unless a Robust
 * patch returns one. Anything posted to that Handler runs on the main thread.
 */
package com.ralsavex.zennolio.business.peers.fragment

import android.os.Handler
import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object MainHandlerProvider : () -> Handler {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Handler {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8799, arrayOf<Class<*>?>(), Any::class.java)
        if (result.isSupported) {
            return result.result as Handler
        }
        return createMainHandler()
    }

    fun createMainHandler(): Handler {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8798, arrayOf<Class<*>?>(), Handler::class.java)
        if (result.isSupported) {
            return result.result as Handler
        }
        return Handler(Looper.getMainLooper())
    }
}

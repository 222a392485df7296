/*
 * Supplies Gson through a no-argument function object, so it can be passed wherever a () -> Gson
 * is expected. invoke delegates to createGson, and each call builds a new default Gson unless a
 * Robust patch returns one.
 */
package com.ralsavex.zennolio.business.peers.fragment

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object GsonProvider : () -> Gson {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Gson {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8831, arrayOf<Class<*>?>(), Any::class.java)
        if (result.isSupported) {
            return result.result as Gson
        }
        return createGson()
    }

    fun createGson(): Gson {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8830, arrayOf<Class<*>?>(), Gson::class.java)
        if (result.isSupported) {
            return result.result as Gson
        }
        return Gson()
    }
}

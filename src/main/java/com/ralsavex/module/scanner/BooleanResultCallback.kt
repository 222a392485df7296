/*
 * Adapts a ResultCallback<Any?> to a plain (Boolean) -> Unit lambda. The untyped onResult casts
 * its result and forwards it to the Boolean overload, which invokes the wrapped callback.
 */
package com.ralsavex.module.scanner

import com.meituan.robust.PatchProxy
import app.privacy.permission.event.ResultCallback

internal class BooleanResultCallback(
        private val callback: (Boolean) -> Unit
) : ResultCallback<Any?> {
    override fun onResult(result: Any?) {
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 24615, arrayOf(Any::class.java), Void.TYPE).isSupported) return
        // The cast accepts only a Boolean, so a null or any other type throws here and the
        // callback is never called.
        onResult(result as Boolean)
    }

    fun onResult(result: Boolean) {
        if (PatchProxy.proxy(arrayOf(if (result) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 24614, arrayOf(Boolean::class.java), Void.TYPE).isSupported) return
        callback(result)
    }

    companion object {
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}

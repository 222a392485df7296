/*
 * Adapts a Kotlin lambda of type (Any?) -> Unit to an androidx Observer, so each changed value is
 * passed straight to that lambda. It also exposes the lambda through FunctionAdapter, and equality
 * and hashing are based on the lambda. As a result, two wrappers around the same lambda compare
 * equal and hash alike. Each method first offers the call to the Robust PatchProxy hook, and the
 * default body runs only when the hook does not handle it.
 */
package com.ralsavex.zennolio.business.publish.commodity

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(value),
                this,
                changeQuickRedirect,
                false,
                9411,
                arrayOf<Class<*>>(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        val patchRes = PatchProxy.proxy(
            arrayOf<Any?>(other), this,
            changeQuickRedirect, false, 9412, arrayOf(Any::class.java), Boolean::class.java
        )
        return if (patchRes.isSupported) patchRes.result as Boolean else {
            // This check accepts any Observer that is also a FunctionAdapter, not only this class.
            // Null and any other type give false.
            if (other !is Observer<*> || other !is FunctionAdapter) {
                false
            } else functionDelegate == other.functionDelegate
        }
    }

    override fun hashCode(): Int {
        val patchRes = PatchProxy.proxy(
            emptyArray(), this,
            changeQuickRedirect, false, 9413, emptyArray<Class<*>>(), Int::class.java
        )
        // The hash comes from the same delegate that equals compares, which keeps the two
        // consistent.
        return if (patchRes.isSupported) patchRes.result as Int else functionDelegate.hashCode()
    }

    companion object {
        /**
         * This static hook slot is shared by every instance, and while it stays null the default
         * bodies run.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

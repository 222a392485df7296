/*
 * Adapts a Kotlin function to an androidx Observer: each onChanged call passes its value to the
 * wrapped function, and equality and hashing follow that function rather than the wrapper. Every
 * public method first asks PatchProxy, with the shared changeQuickRedirect field, whether a patch
 * handles the call, and returns the patch's result if so.
 */
package com.ralsavex.zennolio.business.peers.search

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to a function and is equal to any
 * function-backed observer wrapping the same function.
 */
class PeersGoodsSearchResultFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    /**
     * Read by each PatchProxy call below; one field serves all instances of the class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(t),
                this,
                changeQuickRedirect,
                false,
                4866,
                arrayOf<Class<*>>(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            4867,
            arrayOf<Class<*>>(Any::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Any Observer that also exposes a function delegate counts as equal when it wraps the
        // same function, so two wrappers of one lambda match.
        return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            4868,
            arrayOf<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // Hashes the wrapped function so that wrappers equal under the rule in equals also hash
        // alike.
        return function.hashCode()
    }
}

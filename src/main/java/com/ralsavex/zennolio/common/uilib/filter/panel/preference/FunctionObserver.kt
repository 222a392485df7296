/*
 * Adapts a one-argument Kotlin function into an androidx Observer that hands each value straight
 * to it. Equality and hashing both go through the wrapped function via FunctionAdapter, so a new
 * wrapper around the same function instance equals an earlier one.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.preference

import androidx.lifecycle.Observer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>,
    FunctionAdapter {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(value: T) {
        // Hot-patch hook: a loaded patch may take over this call
        if (PatchProxy.proxy(
                arrayOf<Any?>(value),
                this,
                changeQuickRedirect,
                false,
                13118,
                arrayOf<Class<*>?>(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        function.invoke(value)
    }

    /**
     * When a loaded patch supports this call, its Boolean result replaces the comparison below.
     */
    override fun equals(other: Any?): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            13119,
            arrayOf<Class<*>?>(Any::class.java),
            java.lang.Boolean.TYPE
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Two adapters are equal when they wrap the same function
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Equality rests on the functions' own equals: wrapping one lambda instance twice
            // gives true, while two separately created lambdas generally compare unequal.
            getFunctionDelegate() == other.functionDelegate
        } else {
            // An object that is not both an Observer and a FunctionAdapter never equals this one.
            false
        }
    }

    override fun hashCode(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            13120,
            arrayOfNulls<Class<*>>(0),
            Integer.TYPE
        )
        return if (proxy.isSupported) {
            proxy.result as Int
        } else {
            // Hashes the same delegate that equals compares, so equal wrappers always get equal
            // hash codes.
            getFunctionDelegate().hashCode()
        }
    }

    override fun getFunctionDelegate(): Function<*> = function
}

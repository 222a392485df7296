/*
 * Wraps a one-argument function as an androidx Observer, so a Kotlin function can be registered on
 * LiveData and receive each changed value. Through FunctionAdapter it exposes the wrapped
 * function. equals and hashCode are based on that function rather than on the adapter instance, so
 * two adapters built around the same function compare equal. Every method first lets PatchProxy's
 * redirect take over and returns the redirect's result when it does.
 */
package com.ralsavex.zennolio.business.selling.dialog.price

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(
        private val function: Function1<Any?, Unit?>
) : Observer<Any?>,
        FunctionAdapter {

    override fun onChanged(t: Any?) {
        if (PatchProxy.proxy(
                        arrayOf(
                                t
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11098,
                        arrayOf(
                                Any::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        // The value, including null, goes straight to the function, and the function's return
        // value is ignored.
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(other),
                this,
                changeQuickRedirect,
                false,
                11099,
                arrayOf(
                        Any::class.java
                ),
                Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only another object that is both an Observer and a FunctionAdapter can be equal, and it
        // is compared by its delegate. For example, two adapters wrapping function f are equal,
        // while an adapter around g is not.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                11100,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // This stays consistent with equals: equal adapters share a delegate and therefore produce
        // the same hash.
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

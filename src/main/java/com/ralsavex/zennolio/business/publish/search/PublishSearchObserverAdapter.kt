/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and passes each changed value
 * straight to it. Equality and hashing follow the wrapped function, so two adapters built around
 * the same function compare equal and hash alike.
 */
package com.ralsavex.zennolio.business.publish.search

import androidx.lifecycle.Observer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class PublishSearchObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 9778, arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) {
            return
        }

        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 9779, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }

        // Any other Observer that is also a FunctionAdapter is compared by its delegate, so it
        // need not be an instance of this class to count as equal.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9780, arrayOf(), Int::class.java)
        if (proxy.isSupported) {
            return proxy.result as Int
        }

        // Hashing the delegate keeps hashCode consistent with equals, since equal adapters share
        // the same delegate.
        return getFunctionDelegate().hashCode()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

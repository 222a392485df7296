/*
 * Wraps a Kotlin function as a LiveData Observer so that a lambda can be registered with observe.
 * Each value passed to onChanged, null included, goes straight to the function.
 */
package com.ralsavex.zennolio.business.peers.fragment

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 8841, arrayOf<Class<*>?>(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when the other object is also an observer with a FunctionAdapter
     * delegate equal to this function. The same lambda wrapped twice therefore counts as one
     * observer, for example when removeObserver is given a fresh wrapper.
     */
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 8842, arrayOf<Class<*>?>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    /**
     * Hashes the delegate, so that hashCode agrees with equals.
     */
    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8843, arrayOf<Class<*>?>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        return functionDelegate.hashCode()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

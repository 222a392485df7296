/*
 * Wraps a Kotlin lambda as a LiveData Observer that hands each value, null included, straight to
 * the lambda. Equality and the hash code both come from the wrapped lambda, so two adapters around
 * the same function are equal and hash alike. Each method first asks PatchProxy and returns the
 * patched result when one is supported.
 */
package com.ralsavex.zennolio.business.workspace.dashboard

import androidx.lifecycle.Observer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LifecycleObserverAdapter<T>(private val function: (T?) -> Unit) :
    Observer<T?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            11747,
            arrayOf(Any::class.java),
            Boolean::class.java
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        return when {
            // Only an object that is both an Observer and a FunctionAdapter can match, and it
            // matches when its function delegate equals this one's.
            other is Observer<*> && other is FunctionAdapter -> getFunctionDelegate() == other.functionDelegate
            else -> false
        }
    }

    override fun onChanged(t: T?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(t),
                this,
                changeQuickRedirect,
                false,
                11746,
                arrayOf(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            emptyArray<Any>(),
            this,
            changeQuickRedirect,
            false,
            11748,
            emptyArray<Class<*>>(),
            Int::class.java
        )
        return if (result.isSupported) {
            result.result as Int
        } else {
            // Hashing the same delegate that equals compares ensures that equal adapters always
            // have equal hash codes.
            getFunctionDelegate().hashCode()
        }
    }

    /**
     * changeQuickRedirect is shared by all instances. It stays null unless it is assigned from
     * outside, and every override passes it to PatchProxy.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

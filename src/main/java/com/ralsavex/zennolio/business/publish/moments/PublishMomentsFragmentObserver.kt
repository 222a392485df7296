/*
 * Adapts a one-argument Kotlin function into an androidx Observer, so each value passed to
 * onChanged is handed to that function. Every overridden method first offers the call to
 * PatchProxy and, if the result is supported, returns the patch's result instead. Otherwise,
 * equality and hashing go through the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.ralsavex.zennolio.business.publish.moments

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Intrinsics

class PublishMomentsFragmentObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any>, FunctionAdapter {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(value: Any?) {
        // A hot-fix patch may take over this call
        if (PatchProxy.proxy(
                arrayOf(value), this, changeQuickRedirect, false, 9639,
                arrayOf<Class<*>>(Any::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Reached only when no patch handled the call; the value, which may be null, is passed on
        // unchanged.
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 9641,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // Hashing the delegate keeps hashCode consistent with equals, which compares delegates.
        return getFunctionDelegate().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(other), this, changeQuickRedirect, false, 9640,
            arrayOf<Class<*>>(Any::class.java), Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Any Observer that is also a FunctionAdapter qualifies, not only this class, as long as
        // it wraps an equal function.
        if (other is Observer<*> && other is FunctionAdapter) {
            return Intrinsics.areEqual(getFunctionDelegate(), other.functionDelegate)
        }
        return false
    }

}

/*
 * Adapts a Kotlin (Any?) -> Unit lambda to a LiveData Observer. Equality and hashing are based on
 * the wrapped function, so a second wrapper around the same lambda matches an already registered
 * one. Each override asks Robust PatchProxy first and uses its own logic only when no patch
 * handles the call.
 */
package com.ralsavex.zennolio.business.workspace.dialog

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to the wrapped function; two instances are equal when they wrap the same function.
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        if (!PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 11808, arrayOf(Any::class.java), Void.TYPE).isSupported) {
            function(o)
        }
    }


    override fun equals(other: Any?): Boolean {
        val argValues = arrayOfNulls<Any>(1)
        argValues[0] = other
        val proxy = PatchProxy.proxy(argValues, this, changeQuickRedirect, false, 11809, arrayOf(Any::class.java),
                java.lang.Boolean.TYPE)
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else {
            // Any Observer that also implements FunctionAdapter qualifies, not only
            // FunctionObserver, and the delegates are compared with their own equals.
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        val proxy =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 11810, arrayOfNulls(0), Int::class.java)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else {
            // Matches equals: equal wrappers share a delegate and therefore share a hash code.
            getFunctionDelegate().hashCode()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Adapts a Kotlin function to a LiveData Observer, so every changed value goes straight to that
 * function. Equality and hash code come from the wrapped function through FunctionAdapter, so two
 * wrappers around the same function instance compare equal and hash alike.
 */
package com.ralsavex.zennolio.business.selling

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(t: Any?) {
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 10925, arrayOf(Any::class.java), Void.TYPE).isSupported) return
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        val patch = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 10926, arrayOf(Any::class.java), Boolean::class.java)
        if (patch.isSupported) return patch.result as Boolean
        // Only an object that is both an Observer and a FunctionAdapter can be equal. Anything
        // else, including null, gives false.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
            return function
        }

    override fun hashCode(): Int {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10927, arrayOf(), Int::class.java)
        if (patch.isSupported) return patch.result as Int
        // Hashing the delegate keeps hashCode consistent with equals above.
        return functionDelegate.hashCode()
    }
}

/*
 * Wraps a one-argument function as an Observer and passes each onChanged value to it. Every method
 * first asks PatchProxy whether a loaded patch handles the call and, if so, returns the patch's
 * result instead of running its own body. Equality and hashing both go through the wrapped
 * function, so two adapters around one function act as the same observer.
 */
package com.ralsavex.zennolio.business.main.activity

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class MainActivityObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 6639, arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 6640, arrayOf(Any::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal,
        // whatever its concrete class.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6641, arrayOf(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }

        return functionDelegate.hashCode()
    }

    companion object {
        // Hook set by the Robust hotfix runtime when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Wraps a plain (Any?) -> Unit so it can be registered as a LiveData Observer, and passes each
 * change straight to the function. Equality and hash code come from the wrapped function, so two
 * adapters around the same function compare equal and hash alike.
 */
package com.ralsavex.zennolio.business.im

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把函数适配为 LiveData 的 Observer
 *
 */
class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 5210, arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val result =
            PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 5211, arrayOf(Any::class.java),
                java.lang.Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
        // ObserverAdapter instances.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    override fun hashCode(): Int {
        val result =
            PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 5212, emptyArray<Class<*>>(),
                Integer.TYPE)
        // Unless a Robust patch handles the call, the hash follows the delegate, which keeps it
        // consistent with equals.
        return if (result.isSupported) {
            (result.result as Int).toInt()
        } else functionDelegate.hashCode()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

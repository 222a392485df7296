/*
 * Wraps a one-argument Kotlin function as an androidx Observer and hands each onChanged value to
 * it. equals and hashCode both go through the wrapped function, so two wrappers around the same
 * function compare equal. One wrapper can then stand in for another in equality-based lookups,
 * such as removing an observer. Every method except getFunctionDelegate first defers to PatchProxy
 * when it reports isSupported.
 */
package com.ralsavex.zennolio.business.clue.fragment

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数适配为 Observer
 */
class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 3440,
                arrayOf<Class<*>>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only objects that are both an Observer and a FunctionAdapter, and that delegate to an
        // equal function, are equal to this one, so a plain Observer never is.
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3441,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 3439,
                arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        function.invoke(value)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

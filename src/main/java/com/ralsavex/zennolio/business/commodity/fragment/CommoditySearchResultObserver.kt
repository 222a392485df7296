/*
 * Adapts a function into an androidx Observer that passes every changed value directly to that
 * function.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class CommoditySearchResultObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equality is decided by the wrapped function and hashCode agrees with it, so separate
     * wrappers around one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

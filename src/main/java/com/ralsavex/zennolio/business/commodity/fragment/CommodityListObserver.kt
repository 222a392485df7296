/*
 * Wraps a plain function as a LiveData Observer that hands each changed value straight to that
 * function.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class CommodityListObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equality and hashCode both come from the wrapped function, so two wrappers around the same
     * function count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

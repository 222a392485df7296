/*
 * Adapts a Kotlin lambda into a LiveData Observer by forwarding each changed value straight to
 * that lambda.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Observers count as equal when both expose the same function delegate, so two wrappers around
     * one lambda match, and hashCode hashes that delegate to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equality and hash come from the wrapped
 * lambda, so two wrappers around the same lambda count as the same observer.
 */
package com.ralsavex.zennolio.business.leads.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LeadsPool LiveData Observer封装
 */
class LeadsPoolObserver<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Matches any observer that also exposes a function delegate, not only this class, when
        // both delegates are equal.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

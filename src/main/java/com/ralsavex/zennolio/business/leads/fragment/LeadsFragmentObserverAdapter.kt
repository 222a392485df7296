/*
 * Turns a one-argument function into a LiveData Observer that hands each new value to that
 * function.
 */
package com.ralsavex.zennolio.business.leads.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LeadsFragmentObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equal to any Observer that is a FunctionAdapter with an equal delegate, and hashes by the
     * same delegate.
     */
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
        functionDelegate == other.functionDelegate
    } else {
        false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}

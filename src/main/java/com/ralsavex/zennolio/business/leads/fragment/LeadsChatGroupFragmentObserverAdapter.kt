/*
 * Wraps a one-argument function as a LiveData Observer, passing each changed value straight to it.
 */
package com.ralsavex.zennolio.business.leads.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LeadsChatGroupFragmentObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equality and hashCode both come from the wrapped function, so two adapters around the same
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
        functionDelegate == other.functionDelegate
    } else {
        false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}

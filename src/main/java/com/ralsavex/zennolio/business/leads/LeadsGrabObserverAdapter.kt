/*
 * Wraps a Kotlin lambda as a LiveData Observer and passes each change to it.
 */
package com.ralsavex.zennolio.business.leads

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LeadsGrabObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    /**
     * Adapters wrapping the same lambda are equal, so removing an observer through a new wrapper
     * still matches. hashCode uses the same delegate.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*>
                    && other is FunctionAdapter
                    && functionDelegate == other.functionDelegate

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

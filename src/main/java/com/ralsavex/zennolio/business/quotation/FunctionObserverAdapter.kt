/*
 * Wraps a function as a lifecycle Observer and passes each changed value straight to it.
 */
package com.ralsavex.zennolio.business.quotation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter<T> (private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * It equals any Observer that is also a FunctionAdapter wrapping the same function, so a new
     * wrapper can match one that is already registered.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate else false

    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

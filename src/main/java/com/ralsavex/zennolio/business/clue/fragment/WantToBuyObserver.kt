/*
 * Wraps a one-argument function as a LiveData Observer and passes every change straight to it.
 */
package com.ralsavex.zennolio.business.clue.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class WantToBuyObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Any Observer that is also a FunctionAdapter matches when its delegate equals this one's, so
     * two wrappers around the same function count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter) && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes on the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

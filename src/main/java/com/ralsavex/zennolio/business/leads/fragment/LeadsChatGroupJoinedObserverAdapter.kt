/*
 * Adapts a one-argument function to the LiveData Observer interface, forwarding every changed
 * value unchanged.
 */
package com.ralsavex.zennolio.business.leads.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LeadsChatGroupJoinedObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Any Observer that is also a FunctionAdapter is equal when its delegate equals this one's,
     * and hashCode matches that rule.
     */
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
        functionDelegate == other.functionDelegate
    } else {
        false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}

/*
 * Wraps a function as a LiveData observer that passes each changed value straight to it.
 */
package com.ralsavex.zennolio.business.browse

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * class describe：just browse Observer
 *
 */
class JustBrowseFragmentObserver(
    private val function: (result: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(result: Any?) {
        function.invoke(result)
    }

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that also exposes an equal function delegate counts as equal, which
            // keeps equality consistent with hashCode below.
            getFunctionDelegate() == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

/*
 * Turns a lambda into an androidx Observer that passes on every value, null included, and compares
 * by that lambda rather than by wrapper identity.
 */
package com.ralsavex.zennolio.business.search.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CommonSearchResultFragmentObserver<T>(private val function: (T?) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(t: T?) = function.invoke(t)

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashing the lambda keeps hashCode consistent with equals, which compares only the lambdas.
     */
    override fun hashCode() = functionDelegate.hashCode()
}

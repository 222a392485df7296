/*
 * Wraps a Kotlin function as a LiveData Observer whose equality follows the wrapped function.
 */
package com.ralsavex.zennolio.business.publish

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数适配为LiveData的Observer
 */
class PublishObserverAdapter<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    /**
     * Any other Observer that is also a FunctionAdapter is equal when its delegate equals this
     * function, so removeObserver with a new wrapper for the same function can match the
     * registered one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * The hash uses the same function as equals, so equal adapters hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}

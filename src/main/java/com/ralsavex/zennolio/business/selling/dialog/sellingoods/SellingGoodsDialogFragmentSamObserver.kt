/*
 * Wraps a one-argument function as a LiveData Observer. Equality and hash follow the wrapped
 * function.
 */
package com.ralsavex.zennolio.business.selling.dialog.sellingoods

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class SellingGoodsDialogFragmentSamObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(o: Any?): Boolean {
        // Two wrappers around the same function compare equal, so either one can remove the other.
        return o is Observer<*> && o is FunctionAdapter && functionDelegate == o.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        return function.invoke(value)
    }
}

/*
 * Wraps a lambda as a LiveData Observer whose equals and hashCode follow the wrapped function. Two
 * adapters built around the same function instance therefore count as the same observer wherever
 * observers are compared by equality.
 */
package com.ralsavex.zennolio.business.workspace

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数包装为[Observer]，相等性按所包装的函数判断
 */
class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any Observer that also implements FunctionAdapter can match, even one of another class, as
     * long as its delegate function equals this one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashing the same delegate that equals compares keeps equal adapters in the same hash bucket.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

/*
 * Wraps a (Any?) -> Unit lambda as a LiveData Observer, passing every changed value on to it
 * unless a Robust patch takes the call.
 */
package com.ralsavex.zennolio.ai.fragment

import androidx.lifecycle.Observer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class PriceInquiryFragmentObserver(private val function: (Any?)->Unit) : Observer<Any?> , FunctionAdapter{

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(o: Any?) {
        // When the patch reports that it handled the call, delivery stops here and the lambda is
        // skipped.
        if (PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 2833, arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        function.invoke(o)
    }

    override fun equals(o: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 2834, arrayOf(Any::class.java), Boolean::class.javaPrimitiveType)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // The other object must be an Observer and a FunctionAdapter with an equal delegate, so
        // separate wrappers of one lambda compare equal.
        return o is Observer<*> && o is FunctionAdapter && getFunctionDelegate() == (o as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2835, arrayOf(), Int::class.javaPrimitiveType)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // Built from the delegate alone, matching what equals compares.
        return getFunctionDelegate().hashCode()
    }

    /**
     * Held in the companion, the hook is shared by all instances.
     */
    companion object {

        /**
         * Hook set by Robust hot patches to redirect the calls above.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

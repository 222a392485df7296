/*
 * Adapts a Kotlin function of one nullable argument to the androidx lifecycle Observer interface,
 * so each onChanged value is handed straight to that function. Every method first asks PatchProxy
 * whether a patch handles the call. When the result isSupported, the patch's outcome is used and
 * the normal body is skipped. Equality and hashing go through the wrapped function exposed by
 * FunctionAdapter, so two adapters around the same function compare equal.
 */
package com.ralsavex.zennolio.business.peers.fragment

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class PeersGoodsFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun onChanged(value: Any?) {
        if (PatchProxy.proxy(
                arrayOf(value),
                this,
                changeQuickRedirect,
                false,
                4655,
                arrayOf(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            4656,
            arrayOf(Any::class.java),
            Boolean::class.java
        )
        // Only another Observer that is also a FunctionAdapter can match, and the test compares
        // wrapped functions rather than adapter instances; any other object yields false.
        return if (proxy.isSupported) proxy.result as Boolean else if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4657, arrayOfNulls<Class<*>>(0), Int::class.java) as PatchProxyResult
        // Hashing the wrapped function keeps hashCode consistent with equals, which also compares
        // by function.
        return if (proxy.isSupported) proxy.result as Int else function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function


}

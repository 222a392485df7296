/*
 * Wraps a Kotlin (Any?) -> Unit function as an androidx Observer: onChanged passes each value to
 * the function, and FunctionAdapter exposes that function so that equals and hashCode can use it.
 * Each method first asks PatchProxy whether a patch handles the call, and returns early if one
 * does. The changeQuickRedirect hook is in the companion, so every instance shares it.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class PeersGoodsSearchResultFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 4324, arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 4325, arrayOf<Class<*>>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Two wrappers are equal when both are observer adapters holding the same function. A new
        // wrapper around a lambda that is already in use therefore matches the earlier wrapper and
        // has the same hash.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4326, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        return functionDelegate.hashCode()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

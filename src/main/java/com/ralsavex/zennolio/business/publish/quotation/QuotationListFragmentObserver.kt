/*
 * Wraps a Kotlin lambda as a LiveData Observer, so each change is passed straight to that
 * function. Equality and hashing go through the wrapped function via FunctionAdapter, so two
 * wrappers around the same function compare equal. Each method first asks PatchProxy whether the
 * call is handled elsewhere, and if so it returns that result instead of running its own body.
 */
package com.ralsavex.zennolio.business.publish.quotation

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.FunctionAdapter

/** 发布报价 监听器 **/
class QuotationListFragmentObserver(private val function: (Any?) -> Unit) :
        Observer<Any?>, FunctionAdapter {
    /**
     * Exposes the wrapped lambda, which equals and hashCode both use as the identity of this
     * observer.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(o: Any?) {
        if (PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 9715, arrayOf(Any::class.java), Void.TYPE).isSupported) return
        function.invoke(o)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 9716, arrayOf(Any::class.java), Boolean::class.javaPrimitiveType)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Only another Observer that is also a FunctionAdapter can be equal; any other object,
        // including null, gives false.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9717, emptyArray<Class<*>>(), Int::class.javaPrimitiveType)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // Hashes the same value that equals compares, so equal observers always share a hash code.
        return functionDelegate.hashCode()
    }
}

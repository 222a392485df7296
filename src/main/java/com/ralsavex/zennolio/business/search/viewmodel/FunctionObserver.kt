/*
 * Adapts a Kotlin function that takes a nullable value into a LiveData Observer. onChanged passes
 * each value straight to the function. equals and hashCode both go by that same function, so two
 * wrappers around one function instance count as the same observer. Every method first lets
 * PatchProxy handle the call and returns its result if it does.
 */
package com.ralsavex.zennolio.business.search.viewmodel

import androidx.lifecycle.Observer
import com.meituan.robust.PatchProxy
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    override fun onChanged(t: T?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 10641, arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        val patchProxy = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 10642, arrayOf<Class<*>>(Any::class.java), java.lang.Boolean.TYPE)
        if (patchProxy.isSupported) {
            return patchProxy.result as Boolean
        }
        // Equal only when other is both an Observer and a FunctionAdapter whose delegate equals
        // this one's; a null or any other type gives false.
        return (other as? Observer<*>)?.let {
            if (other is FunctionAdapter)
                functionDelegate == other.functionDelegate
            else false
        } ?: false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10643, arrayOf<Class<*>>(), Integer.TYPE)
        return if (patchProxy.isSupported) {
            (patchProxy.result as Int).toInt()
        } else functionDelegate.hashCode()

    }
}

/*
 * Adapts a Kotlin lambda to a LiveData Observer and passes each emitted value straight to the
 * lambda. It also implements FunctionAdapter, so equality and hashing follow the wrapped lambda.
 * Two wrappers around the same lambda therefore count as the same observer, for example when
 * LiveData looks one up to remove it. Each method first lets the PatchProxy redirect answer.
 */
package com.ralsavex.zennolio.business.mine.fragment

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class MineChatGroupObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val patch = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 7505,
            arrayOf<Class<*>>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (patch.isSupported) return patch.result as Boolean
        // Any Observer that is also a FunctionAdapter matches when its delegate equals this one's,
        // even if it is a different wrapper class.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7506,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (patch.isSupported) return patch.result as Int
        // Hashing the delegate keeps hashCode consistent with equals above, since equal wrappers
        // share a delegate.
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 7504,
                arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) return
        // Each value, including null, reaches the lambda unchanged.
        function.invoke(t)
    }
}

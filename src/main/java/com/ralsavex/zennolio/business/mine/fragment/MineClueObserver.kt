/*
 * Wraps a lambda as a LiveData Observer that forwards every emitted value to it. Through
 * FunctionAdapter, equals and hashCode are defined by the wrapped lambda. Wrapping the same lambda
 * twice therefore yields equal observers, which matters wherever observers are stored or removed
 * by equality. The PatchProxy redirect may answer each method first.
 */
package com.ralsavex.zennolio.business.mine.fragment

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class MineClueObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val patch = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 7612,
            arrayOf<Class<*>>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (patch.isSupported) return patch.result as Boolean
        // Equality needs the other object to be both an Observer and a FunctionAdapter. Only then
        // are the two delegates compared, and anything else is unequal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7613,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (patch.isSupported) return patch.result as Int
        // The hash comes from the delegate, so objects equal under the rule above also share a
        // hash code.
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 7611,
                arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) return
        // The value is forwarded as is, and null is passed through rather than filtered.
        function.invoke(t)
    }
}

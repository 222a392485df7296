/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each change to it, unless a hot
 * patch intercepts the call. Because it implements FunctionAdapter and bases equals and hashCode
 * on the wrapped function, two wrappers of the same function compare equal. Collections that look
 * observers up by equality therefore treat such wrappers as one observer. Each override first
 * checks PatchProxy and, when a patch is present, returns its answer.
 */
package com.ralsavex.zennolio.business.clue.fragment

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.FunctionAdapter

class HeroClueQuickAccessFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(result: Any?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(result),
                this,
                changeQuickRedirect,
                false,
                3501,
                arrayOf<Class<*>>(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        function.invoke(result)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            3502,
            arrayOf<Class<*>>(Any::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            // When patched, the patch supplies the boolean answer instead of the comparison below.
            return result.result as Boolean
        }
        // Equality depends only on the wrapped function. Any Observer that is also a
        // FunctionAdapter with the same delegate counts as equal, whatever its class.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            3503,
            arrayOf<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // Matches equals: equal delegates give equal hash codes.
        return getFunctionDelegate().hashCode()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

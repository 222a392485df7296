/*
 * Carries a fragment's stop event as a function of one FragmentListener, forwarding the fragment
 * to the listener's hook unless its own patch hook handles the call.
 */
package com.ralsavex.base.page.aspect

import androidx.fragment.app.Fragment
import app.aspect.FragmentListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

class FragmentAspectDispatchOnStop(
    @JvmField val fragment: Fragment
) : Lambda<Unit>(1), (FragmentListener) -> Unit {

    override fun invoke(fragmentListener: FragmentListener) {
        // Void.TYPE marks the intercepted method as returning nothing, matching invoke's Unit
        // result; the result object is consulted only for isSupported.
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentListener), this, changeQuickRedirect, false, 879, arrayOf<Class<*>>(FragmentListener::class.java), Void.TYPE).isSupported) {
            return
        }
        // Stop callback of the listener, routed through its patch hook
        PatchProxy.proxy(arrayOf<Any?>(fragment), fragmentListener, FragmentListener.changeQuickRedirect, false, 898, arrayOf<Class<*>>(Fragment::class.java), Void.TYPE)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Carries a fragment's pause event as a function of one FragmentListener, forwarding the fragment
 * to the listener's hook unless its own patch hook takes the call.
 */
package com.ralsavex.base.page.aspect

import androidx.fragment.app.Fragment
import app.aspect.FragmentListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

class FragmentAspectDispatchOnPause(
    @JvmField val fragment: Fragment
) : Lambda<Unit>(1), (FragmentListener) -> Unit {

    override fun invoke(fragmentListener: FragmentListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentListener), this, changeQuickRedirect, false, 873, arrayOf<Class<*>>(FragmentListener::class.java), Void.TYPE).isSupported) {
            return
        }
        // Pause callback of the listener, routed through its patch hook
        PatchProxy.proxy(arrayOf<Any?>(fragment), fragmentListener, FragmentListener.changeQuickRedirect, false, 897, arrayOf<Class<*>>(Fragment::class.java), Void.TYPE)
    }

    /**
     * Holds this class's patch hook; it is read on every invoke, so setting it changes the
     * behaviour of all instances at once.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Carries a fragment's detach event as a function of one FragmentListener; the same instance can
 * be invoked for several listeners, since it only reads the fragment it captured.
 */
package com.ralsavex.base.page.aspect

import androidx.fragment.app.Fragment
import app.aspect.FragmentListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

/**
 * Lambda<Unit>(1) records an arity of one, matching the single FragmentListener parameter of
 * invoke.
 */
class FragmentAspectDispatchOnDetach(
    @JvmField val fragment: Fragment
) : Lambda<Unit>(1), (FragmentListener) -> Unit {

    override fun invoke(fragmentListener: FragmentListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentListener), this, changeQuickRedirect, false, 869, arrayOf<Class<*>>(FragmentListener::class.java), Void.TYPE).isSupported) {
            return
        }
        // Detach callback of the listener, routed through its patch hook
        PatchProxy.proxy(arrayOf<Any?>(fragment), fragmentListener, FragmentListener.changeQuickRedirect, false, 890, arrayOf<Class<*>>(Fragment::class.java), Void.TYPE)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Carries a fragment's destroy event as a function of one FragmentListener; invoke gives its own
 * patch hook the first chance and otherwise hands the fragment to the listener's hook.
 */
package com.ralsavex.base.page.aspect

import androidx.fragment.app.Fragment
import app.aspect.FragmentListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

class FragmentAspectDispatchOnDestroy(
    @JvmField val fragment: Fragment
) : Lambda<Unit>(1), (FragmentListener) -> Unit {

    override fun invoke(fragmentListener: FragmentListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentListener), this, changeQuickRedirect, false, 865, arrayOf<Class<*>>(FragmentListener::class.java), Void.TYPE).isSupported) {
            return
        }
        // Destroy callback of the listener, routed through its patch hook
        PatchProxy.proxy(arrayOf<Any?>(fragment), fragmentListener, FragmentListener.changeQuickRedirect, false, 900, arrayOf<Class<*>>(Fragment::class.java), Void.TYPE)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

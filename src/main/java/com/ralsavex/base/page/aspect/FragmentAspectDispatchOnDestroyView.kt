/*
 * Carries the destroy-view event of a fragment as a function of one FragmentListener, so it can be
 * passed wherever such a function is taken; the fragment is the only value it holds.
 */
package com.ralsavex.base.page.aspect

import androidx.fragment.app.Fragment
import app.aspect.FragmentListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

class FragmentAspectDispatchOnDestroyView(
    @JvmField val fragment: Fragment
) : Lambda<Unit>(1), (FragmentListener) -> Unit {

    override fun invoke(fragmentListener: FragmentListener) {
        // Returning on a supported result leaves the listener untouched for this event.
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentListener), this, changeQuickRedirect, false, 867, arrayOf<Class<*>>(FragmentListener::class.java), Void.TYPE).isSupported) {
            return
        }
        // Destroy-view callback of the listener, routed through its patch hook
        PatchProxy.proxy(arrayOf<Any?>(fragment), fragmentListener, FragmentListener.changeQuickRedirect, false, 899, arrayOf<Class<*>>(Fragment::class.java), Void.TYPE)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

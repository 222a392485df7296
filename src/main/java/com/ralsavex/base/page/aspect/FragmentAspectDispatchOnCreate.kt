/*
 * Carries a fragment's create event and its saved state as a function of one FragmentListener,
 * checking its own patch hook before forwarding both values to the listener's hook.
 */
package com.ralsavex.base.page.aspect

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.aspect.FragmentListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

class FragmentAspectDispatchOnCreate(
    @JvmField val fragment: Fragment,
    @JvmField val savedInstanceState: Bundle?
) : Lambda<Unit>(1), (FragmentListener) -> Unit {

    /**
     * savedInstanceState may be null, for example on a first creation; the type array below still
     * names Bundle, so the forwarded signature stays fixed either way.
     */
    override fun invoke(fragmentListener: FragmentListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentListener), this, changeQuickRedirect, false, 863, arrayOf<Class<*>>(FragmentListener::class.java), Void.TYPE).isSupported) {
            return
        }
        // Create callback of the listener, routed through its patch hook
        PatchProxy.proxy(arrayOf<Any?>(fragment, savedInstanceState), fragmentListener, FragmentListener.changeQuickRedirect, false, 891, arrayOf<Class<*>>(Fragment::class.java, Bundle::class.java), Void.TYPE)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Carries a fragment's view-created event, the fragment, its new view and any saved state, as a
 * function of one FragmentListener, forwarding all three to the listener's hook unless its own
 * patch hook handles the call.
 */
package com.ralsavex.base.page.aspect

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.aspect.FragmentListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

class FragmentAspectDispatchOnViewCreated(
    @JvmField val fragment: Fragment,
    @JvmField val view: View,
    @JvmField val savedInstanceState: Bundle?
) : Lambda<Unit>(1), (FragmentListener) -> Unit {

    /**
     * savedInstanceState may be null while view may not; the forwarded type array still names
     * Bundle, keeping the three-parameter signature fixed.
     */
    override fun invoke(fragmentListener: FragmentListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentListener), this, changeQuickRedirect, false, 881, arrayOf<Class<*>>(FragmentListener::class.java), Void.TYPE).isSupported) {
            return
        }
        // View-created callback of the listener, routed through its patch hook
        PatchProxy.proxy(arrayOf<Any?>(fragment, view, savedInstanceState), fragmentListener, FragmentListener.changeQuickRedirect, false, 892, arrayOf<Class<*>>(Fragment::class.java, View::class.java, Bundle::class.java), Void.TYPE)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

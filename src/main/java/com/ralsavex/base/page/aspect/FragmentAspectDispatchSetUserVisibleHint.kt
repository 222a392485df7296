/*
 * Carries a change of a fragment's user-visible hint as a function of one FragmentListener,
 * forwarding the fragment and flag to the listener's hook unless its own patch hook handles the
 * call.
 */
package com.ralsavex.base.page.aspect

import androidx.fragment.app.Fragment
import app.aspect.FragmentListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

class FragmentAspectDispatchSetUserVisibleHint(
    @JvmField val fragment: Fragment,
    @JvmField val isVisibleToUser: Boolean
) : Lambda<Unit>(1), (FragmentListener) -> Unit {

    /**
     * isVisibleToUser is forwarded as a byte, 1 for true and 0 for false, beside a type array that
     * declares a primitive boolean.
     */
    override fun invoke(fragmentListener: FragmentListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentListener), this, changeQuickRedirect, false, 883, arrayOf<Class<*>>(FragmentListener::class.java), Void.TYPE).isSupported) {
            return
        }
        // Visibility-hint callback of the listener; the flag is passed as a byte
        PatchProxy.proxy(arrayOf<Any?>(fragment, (if (isVisibleToUser) 1 else 0).toByte()), fragmentListener, FragmentListener.changeQuickRedirect, false, 896, arrayOf<Class<*>>(Fragment::class.java, java.lang.Boolean.TYPE), Void.TYPE)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Carries a fragment's hidden-state change, the fragment and the new flag, as a function of one
 * FragmentListener, checking its own patch hook before forwarding both to the listener's hook.
 */
package com.ralsavex.base.page.aspect

import androidx.fragment.app.Fragment
import app.aspect.FragmentListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

class FragmentAspectDispatchOnHiddenChanged(
    @JvmField val fragment: Fragment,
    @JvmField val hidden: Boolean
) : Lambda<Unit>(1), (FragmentListener) -> Unit {

    /**
     * hidden is converted when forwarded: true becomes the byte 1 and false the byte 0, while the
     * type array still declares a primitive boolean.
     */
    override fun invoke(fragmentListener: FragmentListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentListener), this, changeQuickRedirect, false, 871, arrayOf<Class<*>>(FragmentListener::class.java), Void.TYPE).isSupported) {
            return
        }
        // Hidden-changed callback of the listener; the flag is passed as a byte
        PatchProxy.proxy(arrayOf<Any?>(fragment, (if (hidden) 1 else 0).toByte()), fragmentListener, FragmentListener.changeQuickRedirect, false, 893, arrayOf<Class<*>>(Fragment::class.java, java.lang.Boolean.TYPE), Void.TYPE)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

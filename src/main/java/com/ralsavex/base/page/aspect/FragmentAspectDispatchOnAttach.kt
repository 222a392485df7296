/*
 * Carries a fragment's attach event, the fragment plus its context, as a function of one
 * FragmentListener; invoke tries its own patch hook first and, only when that declines, passes
 * both values to the listener's hook.
 */
package com.ralsavex.base.page.aspect

import android.content.Context
import androidx.fragment.app.Fragment
import app.aspect.FragmentListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

class FragmentAspectDispatchOnAttach(
    @JvmField val fragment: Fragment,
    @JvmField val context: Context
) : Lambda<Unit>(1), (FragmentListener) -> Unit {

    override fun invoke(fragmentListener: FragmentListener) {
        // A supported result means a patch already handled the call, so the listener dispatch is
        // skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentListener), this, changeQuickRedirect, false, 861, arrayOf<Class<*>>(FragmentListener::class.java), Void.TYPE).isSupported) {
            return
        }
        // Attach callback of the listener, routed through its patch hook
        PatchProxy.proxy(arrayOf<Any?>(fragment, context), fragmentListener, FragmentListener.changeQuickRedirect, false, 889, arrayOf<Class<*>>(Fragment::class.java, Context::class.java), Void.TYPE)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

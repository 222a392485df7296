/*
 * Forwards fragment attach and detach events from a FragmentManager to every listener in
 * ActivityListeners.listeners, passing on only the fragment. Each override first asks PatchProxy
 * whether changeQuickRedirect takes the call. If it does, the override returns at once, and
 * neither super nor any listener runs. Otherwise super runs first, and then each listener is
 * called in the collection's iteration order.
 */
package com.ralsavex.zzkit.entry.viewmanager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.kit.viewmanager.ActivityListeners
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ZZKitFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    companion object {
        private const val TAG = "DokitFragmentLifecycleCallbacks"

        /**
         * Both overrides read this on every callback; PatchProxy consults it before the default
         * body runs.
         */
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
        if (PatchProxy.proxy(
                arrayOf(fm, fragment, context),
                this,
                com.ralsavex.zzkit.entry.viewmanager.ZZKitFragmentLifecycleCallbacks.changeQuickRedirect,
                false,
                34958,
                arrayOf(
                    FragmentManager::class.java, Fragment::class.java, Context::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onFragmentAttached(fm, fragment, context)

        for (fragmentActivityLifecycleCallbacks in ActivityListeners.listeners) {
            fragmentActivityLifecycleCallbacks.onFragmentAttached(fragment)
        }
    }

    override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
        if (PatchProxy.proxy(
                arrayOf(fm, fragment),
                this,
                com.ralsavex.zzkit.entry.viewmanager.ZZKitFragmentLifecycleCallbacks.changeQuickRedirect,
                false,
                34959,
                arrayOf(
                    FragmentManager::class.java, Fragment::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onFragmentDetached(fm, fragment)

        for (fragmentActivityLifecycleCallbacks in ActivityListeners.listeners) {
            fragmentActivityLifecycleCallbacks.onFragmentDetached(fragment)
        }
    }
}

/*
 * A no-argument function that yields the tab fragment. A patch answering through PatchProxy may
 * supply it; otherwise each call builds a fresh MainTabFragment via newInstance.
 */
package com.ralsavex.zennolio.business.main.activity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.main.fragment.MainTabFragment
import kotlin.jvm.functions.Function0

object MainActivityTabFragment : Function0<MainTabFragment> {

    // Hook set by the Robust hotfix runtime when a patch is loaded
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): MainTabFragment {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 6622, arrayOf<Class<*>>(), MainTabFragment::class.java)
        // A patched result must be a MainTabFragment, or the cast below throws ClassCastException.
        if (result.isSupported) {
            return result.result as MainTabFragment
        }
        return MainTabFragment.newInstance()
    }
}

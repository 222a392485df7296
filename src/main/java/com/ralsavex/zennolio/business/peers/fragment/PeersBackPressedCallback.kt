/*
 * Intercepts back presses for the peers fragment. A back press first closes any open filter bar
 * panel, and only when no panel is shown does it reach the fragment's own back handling.
 */
package com.ralsavex.zennolio.business.peers.fragment

import androidx.activity.OnBackPressedCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PeersBackPressedCallback(private val fragment: PeersFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8781, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        if (fragment.mBinding.includeContent.filterBarView.isAnyItemShown()) {
            fragment.mBinding.includeContent.filterBarView.dismissAllWidgets()
        } else {
            fragment.onBackPressed()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

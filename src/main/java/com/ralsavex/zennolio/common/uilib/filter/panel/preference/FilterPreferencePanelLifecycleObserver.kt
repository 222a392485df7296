/*
 * Ties the panel's coroutine work to a lifecycle: when the owner is destroyed, the observer
 * detaches itself from the lifecycle found on the panel's view tree and cancels the panel's scope.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.preference

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlinx.coroutines.cancel

class FilterPreferencePanelLifecycleObserver(private val panel: FilterPreferencePanel) :
    DefaultLifecycleObserver {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Hot-patch hook: a loaded patch may take over this call
        if (PatchProxy.proxy(
                arrayOf<Any?>(owner),
                this,
                changeQuickRedirect,
                false,
                13117,
                arrayOf<Class<*>?>(LifecycleOwner::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onDestroy(owner)
        // Removal uses the panel's view-tree owner, not the owner passed in; when the panel has
        // none, the safe calls skip removal.
        ViewTreeLifecycleOwner.get(panel)?.lifecycle?.removeObserver(this)
        panel.scope.cancel()
    }
}

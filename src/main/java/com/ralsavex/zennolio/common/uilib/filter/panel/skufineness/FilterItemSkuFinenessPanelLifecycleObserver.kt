/*
 * On destroy, detaches itself from the panel's view-tree lifecycle and cancels the panel's
 * coroutine job and both subscriptions.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.skufineness

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner

class FilterItemSkuFinenessPanelLifecycleObserver(private val panel: FilterItemSkuFinenessPanel) :
    DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // With no view-tree owner, removal is skipped but the cancellations below still run.
        ViewTreeLifecycleOwner.get(panel)?.lifecycle?.removeObserver(this)
        panel.sfJob?.cancel()
        panel.skuDisposable?.unsubscribe()
        panel.noModelDisposable?.unsubscribe()
    }
}

/*
 * Cleans up panel work when the observed lifecycle owner is destroyed. Unless the PatchProxy hook
 * handles the call, it detaches itself from the panel's view-tree lifecycle, cancels loadJob and
 * unsubscribes searchSubscription.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 生命周期回调
 */
class PanelLifecycleObserver(
    private val panel: FilterItemCommodityPanel
) : DefaultLifecycleObserver {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (PatchProxy.proxy(
                arrayOf(owner),
                this,
                changeQuickRedirect,
                false,
                13046,
                arrayOf(LifecycleOwner::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onDestroy(owner)
        // If the panel has no view-tree lifecycle owner, the ?. chain skips removal and the
        // cleanup below still runs.
        ViewTreeLifecycleOwner.get(panel)?.lifecycle?.removeObserver(this)
        // 取消加载任务
        panel.loadJob?.cancel()
        // Either field may be null; ?. then skips that step.
        panel.searchSubscription?.unsubscribe()
    }
}

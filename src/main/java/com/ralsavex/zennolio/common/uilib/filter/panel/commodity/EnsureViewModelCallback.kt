/*
 * Handles a pair of a flag and a search result. A null result resets the panel. Otherwise the
 * result is copied into selectedSearchVo, marked confirmed and followed by confirmCallback. The
 * flag then decides whether the result waits in pendingSearchVo or goes straight to
 * setupDataFromPanel.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo

/**
 * view model 回调
 */
class EnsureViewModelCallback(
    private val panel: FilterItemCommodityPanel
) : (Pair<Boolean, PanGuSearchBackVo?>) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(pair: Pair<Boolean, PanGuSearchBackVo?>) {
        if (PatchProxy.proxy(
                arrayOf(pair),
                this,
                changeQuickRedirect,
                false,
                13011,
                arrayOf(Pair::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (pair.second == null) {
            // The early return means confirmCallback never runs for a null result.
            panel.onAction("reset")
            return
        }
        panel.selectedSearchVo.setData(pair.second)
        pair.second?.confirm = true
        panel.confirmCallback?.run()

        // When true, the result is only kept and is not yet applied to the panel.
        if (pair.first) {
            panel.pendingSearchVo = pair.second
        } else {
            panel.setupDataFromPanel(pair.second)
        }
    }
}

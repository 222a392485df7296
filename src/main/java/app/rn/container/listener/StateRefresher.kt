/*
 * A Runnable whose run reads the layout's current renderState and passes it to stateListener if
 * one is set. It does nothing when PatchProxy reports the call as supported.
 */
package app.rn.container.listener

import com.meituan.robust.PatchProxy
import com.ralsavex.module.rn.container.RNContainerLayout

/**
 * 状态刷新器（通知容器当前状态）
 */
internal class StateRefresher(
    private val layout: RNContainerLayout
) : Runnable {
    override fun run() {
        val layout = this@StateRefresher.layout
        if (PatchProxy.proxy(
                arrayOf(layout),
                null,
                RNContainerLayout.changeQuickRedirect,
                true,
                23644,
                arrayOf(RNContainerLayout::class.java),
                Void.TYPE
            ).isSupported) return
        layout.stateListener?.onStateChanged(layout.renderState)
    }
}

/*
 * A Runnable that, when run, gives the layout's optional state listener the renderState read at
 * that moment rather than when the Runnable was made. A supported PatchProxy call skips this.
 */
package app.rn.container.listener

import com.meituan.robust.PatchProxy
import com.ralsavex.module.rn.container.RNContainerLayout

/**
 * 状态通知器（通知容器当前状态）
 */
internal class StateNotifier(
    private val layout: RNContainerLayout
) : Runnable {
    override fun run() {
        val layout = this@StateNotifier.layout
        if (PatchProxy.proxy(
                arrayOf(layout),
                null,
                RNContainerLayout.changeQuickRedirect,
                true,
                23643,
                arrayOf(RNContainerLayout::class.java),
                Void.TYPE
            ).isSupported) return
        layout.stateListener?.onStateChanged(layout.renderState)
    }
}

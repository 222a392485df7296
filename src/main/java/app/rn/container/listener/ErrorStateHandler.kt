/*
 * Handles an exception from JS execution by setting the container layout to render state 5 and
 * reporting that state to the optional state listener. The exception is neither logged nor
 * rethrown.
 */
package app.rn.container.listener

import com.facebook.react.bridge.JSExceptionHandler
import com.meituan.robust.PatchProxy
import com.ralsavex.module.rn.container.RNContainerLayout

/**
 * 错误状态处理器（JS 执行异常时触发）
 */
internal class ErrorStateHandler(
    private val layout: RNContainerLayout,
    private val stateListener: StateListener?
) : JSExceptionHandler {

    override fun handleException(e: Exception) {
        val layout = this@ErrorStateHandler.layout
        val stateListener = this@ErrorStateHandler.stateListener
        // If PatchProxy handles the call, neither the layout nor the listener is updated.
        if (PatchProxy.proxy(
                arrayOf(layout, stateListener, e),
                null,
                RNContainerLayout.changeQuickRedirect,
                true,
                23642,
                arrayOf(
                    RNContainerLayout::class.java,
                    StateListener::class.java,
                    Exception::class.java
                ),
                java.lang.Void.TYPE
            ).isSupported
        ) return
        layout.renderState = 5
        stateListener?.onStateChanged(5)
    }
}

/*
 * Shows the debug view once a React context has been created. It logs through the delegate, then
 * starts loadDebugInstance on the delegate's scope with the holder it was built with.
 */
package app.rn.container.listener

import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.ReactContext
import com.meituan.robust.PatchProxy
import com.ralsavex.module.rn.container.RNContainerDelegate
import com.ralsavex.module.rn.container.loadDebugInstance
import com.ralsavex.module.rn.core.ReactInstanceHolder
import kotlinx.coroutines.launch

/**
 * 调试模式 RN 实例监听器
 *
 * 当 ReactContext 初始化成功后显示调试视图。
 */
internal class DebugInstanceListener(
    private val delegate: RNContainerDelegate,
    private val instanceHolder: ReactInstanceHolder?
) : ReactInstanceEventListener {

    override fun onReactContextInitialized(context: ReactContext) {
        val delegate = this@DebugInstanceListener.delegate
        val holder = this@DebugInstanceListener.instanceHolder
        // If PatchProxy reports the call as supported for the delegate's changeQuickRedirect,
        // nothing is logged or loaded here.
        if (PatchProxy.proxy(
                arrayOf(delegate, holder, context),
                null,
                RNContainerDelegate.changeQuickRedirect,
                true,
                23540,
                arrayOf(
                    RNContainerDelegate::class.java,
                    ReactInstanceHolder::class.java,
                    ReactContext::class.java
                ),
                java.lang.Void.TYPE
            ).isSupported
        ) return
        delegate.logger.debug("Context created successfully, show Debug View")
        // The load runs in a coroutine of delegate.scope, so this callback returns before it
        // finishes. A null holder is passed on unchanged.
        delegate.scope.launch {
            delegate.loadDebugInstance(holder)
        }
    }
}

/*
 * Temporarily swaps the global WebContainer whitelist config for a path-based load strategy when
 * the page was opened from another app, then puts the saved config back. Restoration runs at most
 * once, triggered by whichever comes first: the first finished page load or the lifecycle owner's
 * destruction.
 */
package com.ralsavex.zennolio.webview.wrapper.whitelist

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.ralsavex.zennolio.webview.wrapper.data.WebViewRouterViewModel
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import i.d0.i.f0.b.e.whitelist.WhiteListConfig
import i.d0.i.f0.b.e.whitelist.strategy.PathWhiteListStrategy
import app.webview.delegate.DelegatingWebViewClient

class WhitelistVerifyStrategyController(val viewModel: WebViewRouterViewModel)
    : DelegatingWebViewClient(), DefaultLifecycleObserver {
    /**
     * Captured before the init block runs, so it holds the config that was in place before any
     * replacement.
     */
    private val perWhiteListConfig = WebContainer.whitelistConfig
    private val isFromOtherAPP = viewModel.isFromOtherAPP == true
    private var hasRestoreLoadUrlStrategy = false
    init {
        // 来自其他 App 时临时替换加载策略，页面加载完成或销毁时恢复原配置
        if (isFromOtherAPP) {
            // Nothing is swapped when no config existed, and restoring then does nothing either.
            perWhiteListConfig?.let {
                val whiteListConfig =
                    WhiteListConfig.Builder().setLoadUrlStrategy(PathWhiteListStrategy()).build()
                WebContainer.setWhitelistConfig(whiteListConfig)
            }
        }
    }

    private fun tryToRestoreLoadUrlStrategy() {
        if (isFromOtherAPP && !hasRestoreLoadUrlStrategy) {
            perWhiteListConfig?.let {
                WebContainer.setWhitelistConfig(perWhiteListConfig)
                hasRestoreLoadUrlStrategy = true
            }
        }

    }

    override fun onDestroy(owner: LifecycleOwner) {
        tryToRestoreLoadUrlStrategy()
    }

    override fun onPageFinished(webContainerLayout: WebContainerLayout, url: String?) {
        super.onPageFinished(webContainerLayout, url)
        tryToRestoreLoadUrlStrategy()
    }
}

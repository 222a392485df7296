/*
 * Suspends until the lifecycle is at least RESUMED, then shows auto reload with the owner.
 */
package com.ralsavex.module.webview.container.widget

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed

/**
 * 生命周期进入 RESUMED 后显示自动重新加载
 */
internal suspend fun WebViewErrorWidget.showAutoReloadWhenResumed(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.whenResumed { showAutoReload(lifecycleOwner, 5) }
}

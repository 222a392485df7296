/*
 * Reports how a bundle config load ended: the config, which may be null, and its LoadState.
 */
package app.rn.container.listener

import com.ralsavex.module.rn.bundle.BundleConfigInfo

/**
 * Bundle 配置回调
 */
internal interface BundleConfigCallback {
    fun onBundleConfigLoaded(
        configInfo: BundleConfigInfo?,
        state: LoadState
    )
}

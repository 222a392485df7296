package com.ralsavex.module.rn.container

import com.ralsavex.module.rn.RNContainerManager
import com.ralsavex.module.rn.core.ReactInstanceHolder
import app.rn.container.listener.LoadState
import app.rn.data.PerformanceStore

/**
 * Records the common bundle data of the given instance, starts the app in the container
 * and reports the container as ready.
 */
internal fun RNContainerDelegate.loadDebugInstance(reactInstanceHolder: ReactInstanceHolder?) {
    // Performance data is keyed by container id, so nothing is recorded when the id is null.
    containerId?.let {
        PerformanceStore.apply {
            setCommonBundleSize(it, reactInstanceHolder?.commonBundleFile)
            setCommonBundleLoadTime(it, reactInstanceHolder?.commonBundleLoadTime)
        }
    }
    // The concurrentRoot flag is set only when preloading is on, and only if launch options exist.
    if (RNContainerManager.instance.isPreloadEnabled()) {
        launchOptions?.putBoolean("concurrentRoot", true)
    }
    rootView = reactInstanceHolder?.startApp(
        container!!,
        appName!!,
        routeName,
        launchOptions,
        null
    )

    // Index 0 puts the root view beneath any views already in the container.
    container?.addView(rootView, 0)
    loadListener?.onBundleConfigLoaded(null, LoadState.Ready)
}

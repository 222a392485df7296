package com.ralsavex.module.rn.container

import com.facebook.react.bridge.ReactContext

/**
 * 加载业务代码并进行渲染
 */
private suspend fun RNContainerDelegate.loadReactViewBundle(
    reactContext: ReactContext,
    renderStartTime: Long
) {
    // Start loading and rendering business bundles
    loadBuzBundle(reactContext, reactInstanceHolder, renderStartTime)
}

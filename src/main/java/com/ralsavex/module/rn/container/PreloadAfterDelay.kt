package com.ralsavex.module.rn.container

import com.ralsavex.module.rn.RNContainerManager
import app.base.kit.coroutine.awaitMillis

private suspend fun preloadAfterDelay() {
    // Wait 2 seconds
    2000L.awaitMillis()
    // Get the instance pool and preload 1
    val pool = RNContainerManager.instance.getInstancePool()
    // Preloads a batch of one instance into the pool.
    pool.preloadBatch(1)
}

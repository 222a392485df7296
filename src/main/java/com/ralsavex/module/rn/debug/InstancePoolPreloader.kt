/*
 * Fetches the shared instance pool from RNContainerManager and requests a batch preload of 4.
 */
package com.ralsavex.module.rn.debug

import com.ralsavex.module.rn.RNContainerManager

class InstancePoolPreloader {

    suspend fun preload() {
        val pool = RNContainerManager.getInstancePool()
        pool.preloadBatch(4)
    }
}

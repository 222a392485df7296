/*
 * Suspends while the engine data loads, so it must be called from a coroutine.
 */
package com.ralsavex.zennolio.apollo.manager

import com.ralsavex.module.apollo.api.business.ApolloConfigManager

suspend fun initApolloLoader() {
    ApolloConfigManager.loadEngineData()
}

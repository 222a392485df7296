/*
 * Refreshes the cached cookie, then the login info, then clears the pending-refresh flag.
 */
package com.ralsavex.zennolio.module.network.header

import app.config.callback.LoginInfoService
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.syncHeaders() {
    NetworkHeaderManager.TokenCache.refreshCookie()
    LoginInfoService.getInstance().refresh()
    // Reached only if both refreshes return without throwing.
    NetworkHeaderManager.PendingRefresh.pendingRefresh.set(false)
}

/*
 * Starts a whitelist update through the shared WhiteListManager instance, handing it a fresh
 * ExecuteUpdateCallback on each call.
 */
package com.ralsavex.module.webview.container.buz.whitelist

import kotlinx.coroutines.CoroutineScope

/**
 * 在协程中通过 [WhiteListManager] 的单例触发白名单更新。
 */
internal class ExecuteUpdateAction {
    suspend operator fun invoke(scope: CoroutineScope) {
        WhiteListManager.instance.executeUpdate(
            ExecuteUpdateCallback()
        )
    }
}

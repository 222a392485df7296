/*
 * Checks one URL, fixed at construction, with the given manager's cookieValidator and returns that
 * validator's result.
 */
package com.ralsavex.module.webview.container.buz.whitelist

import kotlinx.coroutines.CoroutineScope

internal class SyncCookieResult(
    private val manager: WhiteListManager,
    private val url: String
) {
    suspend operator fun invoke(scope: CoroutineScope): ValidateResult =
        manager.cookieValidator.verify(url)
}

/*
 * Requests the IPv4 token with a blocking call in the caller's context and decodes it. It then
 * hands the result, or null on any failure, to ipv4Result on the main dispatcher.
 */
package com.ralsavex.module.webview.common.init

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkV4Token(boot: IPv6Boot, startTime: Long) {
    val v4Token = IPv6Boot.requestToken(boot, "https://v4.tokenhost.example/open/token")
    val decode = v4Token?.let { IPv6Boot.decode(boot, it) }
    withContext(Dispatchers.Main) {
        ipv4Result(decode, boot, startTime)
    }
}

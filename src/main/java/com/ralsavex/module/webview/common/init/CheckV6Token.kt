/*
 * Requests the IPv6 token with a blocking call in the caller's context and decodes it. It then
 * hands the result, or null on any failure, to ipv6Result on the main dispatcher.
 */
package com.ralsavex.module.webview.common.init

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkV6Token(boot:IPv6Boot, startTime: Long){
    val v6Token = IPv6Boot.requestToken(boot, "https://v6.tokenhost.example/open/token")
    val decode = v6Token?.let { IPv6Boot.decode(boot, it) }
    withContext(Dispatchers.Main) {
        ipv6Result(decode, boot, startTime)
    }
}

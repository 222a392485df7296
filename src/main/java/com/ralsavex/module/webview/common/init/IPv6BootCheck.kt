/*
 * Runs the IPv4 and IPv6 token checks as two sibling coroutines of the receiver scope, so neither
 * waits for the other, and both measure from one shared start timestamp.
 */
package com.ralsavex.module.webview.common.init

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 在IO调度器上并行启动IPv4和IPv6的检测
 */

fun CoroutineScope.checkIPv6(boot: IPv6Boot, startTimestamp: Long) {
    launch(Dispatchers.IO) {
        checkV4Token(boot, startTimestamp)
    }
    launch(Dispatchers.IO) {
        checkV6Token(boot, startTimestamp)
    }
}

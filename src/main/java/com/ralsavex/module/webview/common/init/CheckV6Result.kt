/*
 * Publishes the decoded IPv6 token by storing it in IPv6Boot's shared companion field and adding
 * it as a common trace parameter, then reports a result event.
 */
package com.ralsavex.module.webview.common.init

import android.os.SystemClock
import app.base.util.ServiceRegistry
import app.lifecycle.ActivityLifecycleDispatcher
import app.log.Logger2
import i.trace.core.EventReporter
import i.trace.core.TraceManager

suspend fun ipv6Result(decode: String?, boot: IPv6Boot, startTime: Long){
    Logger2.log("IPv6Manager appendCommonTraceParam v6=${decode}")
    IPv6Boot.ipv6Token = decode
    TraceManager.getInstance().appendCommonParam("ipv6", IPv6Boot.ipv6Token)
    // tc is the number of milliseconds since startTime on the elapsedRealtime clock, so startTime
    // must come from that clock. fg is 1 while the lifecycle dispatcher reports active, and a null
    // token is reported as null.
    EventReporter.report(
        boot.application,
        "pageNetwork",
        "networkChangeResultV6",
        "fg",
        if ((ServiceRegistry.defaultPlatform as ActivityLifecycleDispatcher).isActive()) "1" else "0",
        "tc",
        "" + (SystemClock.elapsedRealtime() - startTime),
        "v6", IPv6Boot.ipv6Token
    )
}

/*
 * Handles connectivity broadcasts: it reports the foreground state and the active network, clears
 * both stored tokens and their trace common params, then starts fresh IPv4 and IPv6 checks.
 */
package com.ralsavex.module.webview.common.init

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.base.util.ServiceRegistry
import app.lifecycle.ActivityLifecycleDispatcher
import app.privacy.device.NetworkInfoProvider
import i.trace.core.EventReporter
import i.trace.core.TraceManager

/**
 * 网络变化，上报网络信息并重新检测IPv4和IPv6
 */
class NetworkChangedReceiver(private val boot: IPv6Boot) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action delivered to this receiver is ignored.
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            //网络变化，清除IPv4,IPv6的token状态
            val networkInfo = NetworkInfoProvider.getActiveNetworkInfo2(context)
            EventReporter.report(
                boot.application, "pageNetwork", "networkChange",
                "fg", if ((ServiceRegistry.lifecycleDispatcher as ActivityLifecycleDispatcher).isActive()) "1" else "0",
                "net", networkInfo.toString()
            )
            IPv6Boot.ipv4Token = null
            IPv6Boot.ipv6Token = null
            // Mirrors the cleared token values into the trace common params.
            TraceManager.getInstance().appendCommonParam("ipv4", IPv6Boot.ipv4Token)
            TraceManager.getInstance().appendCommonParam("ipv6", IPv6Boot.ipv6Token)
            // Taken before the launch on the monotonic clock, so wall-clock changes can't skew the
            // timing of both checks.
            val startTimestamp = SystemClock.elapsedRealtime()
            // onReceive must return quickly, so the checks run in GlobalScope and outlive this
            // call.
            GlobalScope.launch {
                checkIPv6(boot, startTimestamp)
            }
        }
    }

}

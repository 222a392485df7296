/*
 * Reads device state through the application held by WebContainer: the status bar height from a
 * system dimension resource, and the active network classified into a NetState, which netStateName
 * turns into a display label. Each getter recomputes on every access and nothing is cached.
 */
package app.common.util

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.ralsavex.module.webview.common.util.NetState
import com.ralsavex.module.webview.container.WebContainer

object NetworkUtils {
    val statusBarHeight: Int
        get() = computeStatusBarHeight((WebContainer.getApplication()))

    fun computeStatusBarHeight(application: Application): Int {
        val resources: Resources = application.getApplicationContext().getResources()
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Stays -1 when the platform has no status_bar_height dimension, so callers must treat a
        // negative value as unknown.
        var statusBarHeight = -1
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    val netState: NetState
        get() {
            var connectivityManager: ConnectivityManager
            // Left null if fetching the service or the network info throws, which then reports
            // NET_NO.
            var activeNetworkInfo: NetworkInfo? = null
            try {
                connectivityManager = WebContainer.getApplication().getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
            } catch (th: Throwable) {
                th.printStackTrace()
            }
            // Remains NET_UNKNOWN for a connected network that is neither mobile nor Wi-Fi, or for
            // a mobile subtype not listed below.
            var netState: NetState = NetState.NET_UNKNOWN
            // Connecting networks count as connected here, so a link still being set up already
            // gets its generation.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                when (activeNetworkInfo.getType()) {
                    ConnectivityManager.TYPE_MOBILE -> when (activeNetworkInfo.getSubtype()) {
                        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> netState =
                            NetState.NET_2G

                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> netState =
                            NetState.NET_3G

                        // 19 is LTE carrier aggregation, which has no public constant
                        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN, 19 -> netState =
                            NetState.NET_4G

                        TelephonyManager.NETWORK_TYPE_NR -> netState = NetState.NET_5G
                    }

                    ConnectivityManager.TYPE_WIFI -> netState = NetState.NET_WIFI
                }
            } else {
                // Reached when there is no active network, or one that is neither connected nor
                // connecting.
                netState = NetState.NET_NO
            }
            return netState
        }

    val netStateName: String
        get() {
            // Any exception from the netState getter leaves this null and yields "_".
            var netState: NetState? = null
            try {
                netState = this.netState
            } catch (e: Exception) {
            }
            if (netState == null) {
                return "_"
            }

            // Labels follow the declaration order of NetState's constants, so reordering that enum
            // changes which label each state gets; ordinals past 6 read "none".
            when (netState.ordinal) {
                0 -> return "disconnected"
                1 -> return "unknown"
                2 -> return "WIFI"
                3 -> return "2G"
                4 -> return "3G"
                5 -> return "4G"
                6 -> return "5G"
                else -> return "none"
            }
        }
}

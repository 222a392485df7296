/*
 * Returns the current WifiInfo after the privacy check and reports its SSID. A null context, a
 * missing Wi-Fi service or any thrown error gives null.
 */
package app.privacy.device

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy

object WifiInfoProvider {

    fun getWifiInfo(context: Context?): WifiInfo? {
        if (!ZZPrivacyPolicy.isGranted()) return null
        try {
            if (context == null) {
                return null
            }
            val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE)
            if (manager !is WifiManager) {
                return null
            }
            val result = manager.connectionInfo
            // The SSID is reported only when connectionInfo is non-null.
            return result?.also {
                TraceReporter.report("G10_00", it.ssid)
            }
        } catch (e: Throwable) {
        }
        return null
    }
}

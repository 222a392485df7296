/*
 * Returns the active NetworkInfo after the privacy check and reports its type and subtype names
 * joined by a comma. A missing service or any thrown error gives null.
 */
package app.privacy.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy

object NetworkInfoProvider {

    fun getActiveNetworkInfo2(context: Context): NetworkInfo? {
        if (!ZZPrivacyPolicy.isGranted()) return null
        try {
            val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
            if (manager !is ConnectivityManager) {
                return null
            }
            val result = manager.activeNetworkInfo
            // The report runs only when a network is active. A null result skips it and is
            // returned as it is.
            return result?.also {
                TraceReporter.report(
                    "G24_00", it.typeName + "," + it.subtypeName
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }
}

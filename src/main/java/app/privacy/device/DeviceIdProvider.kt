/*
 * Reads device memory figures and the Android ID, giving null or an empty string until
 * ZZPrivacyPolicy is granted. Each value it obtains is reported to TraceReporter under its own
 * code. The Android ID is kept in the object after its first non-empty read.
 */
package app.privacy.device

import android.app.ActivityManager
import android.content.Context
import android.provider.Settings
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy

object DeviceIdProvider {

    fun getMemoryInfo2(context: Context): ActivityManager.MemoryInfo? {
        if (!ZZPrivacyPolicy.isGranted()) return null
        try {
            val manager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE)
            if (manager !is ActivityManager) {
                return null
            }
            val result = ActivityManager.MemoryInfo()
            // getMemoryInfo fills the passed MemoryInfo in place, so result holds the figures once
            // the call returns.
            manager.getMemoryInfo(result)
            TraceReporter.report("G17_00", result.totalMem.toString())
            TraceReporter.report("G18_00", result.availMem.toString())
            return result
        } catch (e: Throwable) {
        }
        return null
    }

    /**
     * An empty string means the ID has not been read yet. A failed or empty lookup leaves the
     * field empty, so the next call tries again.
     */
    private var androidIdCache = ""

    fun getAndroidId(context: Context): String {
        if (!ZZPrivacyPolicy.isGranted()) return ""
        if (androidIdCache.isEmpty()) {
            try {
                val appContext = context.applicationContext
                // A null from Settings is stored as an empty string, which keeps the retry rule
                // above.
                androidIdCache = Settings.Secure.getString(
                    appContext.contentResolver,
                    Settings.Secure.ANDROID_ID
                ) ?: ""
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        if (androidIdCache.isNotEmpty()) {
            TraceReporter.report("G03_00", androidIdCache)
        }
        return androidIdCache
    }
}

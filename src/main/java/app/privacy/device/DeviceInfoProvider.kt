/*
 * Returns Build brand, model, manufacturer, SDK level and OS release, and each requires
 * ZZPrivacyPolicy consent. Every getter except getOsVersion reports its value to TraceReporter
 * before returning it. Nothing is cached, since the Build fields are constants.
 */
package app.privacy.device

import android.os.Build
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy

object DeviceInfoProvider {

    fun getBrand(): String {
        if (!ZZPrivacyPolicy.isGranted()) return ""
        val result = android.os.Build.BRAND
        TraceReporter.report("G05_00", result)
        return result
    }

    fun getModel(): String {
        if (!ZZPrivacyPolicy.isGranted()) return ""
        val result = android.os.Build.MODEL
        // The model is reported under the same code as the brand.
        TraceReporter.report("G05_00", result)
        return result
    }

    fun getManufacturer(): String {
        if (!ZZPrivacyPolicy.isGranted()) return ""
        val result = android.os.Build.MANUFACTURER
        TraceReporter.report("G06_00", result)
        return result
    }

    fun getSdkInt(): Int {
        // Zero stands for "not granted", since real SDK levels are positive.
        if (!ZZPrivacyPolicy.isGranted()) return 0
        val result = android.os.Build.VERSION.SDK_INT
        TraceReporter.report("G07_00", result.toString())
        return result
    }

    fun getOsVersion(): String {
        // Same consent rule as the other Build values: empty until the policy is granted.
        if (!ZZPrivacyPolicy.isGranted()) return ""
        return android.os.Build.VERSION.RELEASE
    }
}

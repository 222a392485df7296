/*
 * Describes one device rule: each non-empty field must equal the app version name, SDK level,
 * brand or model of the running device.
 */
package com.ralsavex.module.rn.bundle

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import app.rn.support.AppVersion

@Keep
class DeviceConstraints(
    val appVer: String? = null,
    val osVer: String? = null,
    val brand: String? = null,
    val model: String? = null,
) {
    /**
     * Empty fields match anything; brand and model ignore case, and osVer is compared as the
     * SDK_INT string, such as "29"; any exception counts as no match.
     */
    fun isMatch(context: Context): Boolean {
        return try {
            (appVer.isNullOrEmpty() || AppVersion.getVersionName(context) == appVer)
                    && (osVer.isNullOrEmpty() || Build.VERSION.SDK_INT.toString() == osVer)
                    && (brand.isNullOrEmpty() || Build.BRAND.equals(brand, true))
                    && (model.isNullOrEmpty() || Build.MODEL.equals(model, true))
        } catch (e: Exception) {
            false
        }
    }

    fun isValid(): Boolean {
        return !(appVer.isNullOrEmpty() && osVer.isNullOrEmpty() && brand.isNullOrEmpty() && model.isNullOrEmpty())
    }
}

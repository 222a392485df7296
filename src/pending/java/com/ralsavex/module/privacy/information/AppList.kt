/*
 * Keeps a lazily built shared date formatter and a function type that turns a BatteryConstants
 * value into one comma-separated line of three SensitiveDataEncryptor results.
 */
package com.ralsavex.module.privacy.information

import app.privacy.device.BatteryConstants
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppList {
    private val format by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) }

    class TraceValue : (BatteryConstants) -> CharSequence {
        /**
         * The argument is never read: both masks get null, and the birthday is epoch zero
         * formatted in the default time zone.
         */
        override fun invoke(value: BatteryConstants): CharSequence = buildString {
            with(SensitiveDataEncryptor) {
                append(maskIpAddress(null)).append(',')
                append(maskName(null)).append(',')
                        .append(encryptBirthday(0L.formatDate()))
            }
        }
    }

    private fun Long.formatDate() = format.format(Date(this))
}

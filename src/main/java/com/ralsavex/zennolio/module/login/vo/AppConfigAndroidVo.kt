/*
 * Immutable brand and version pair, kept intact by @Keep under shrinking.
 */
package com.ralsavex.zennolio.module.login.vo

import androidx.annotation.Keep

@Keep
data class AppConfigAndroidVo(
        val brand: String,
        val version: String
)

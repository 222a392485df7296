/*
 * Immutable record pairing an app's package name, version name and channel with a patch config
 * string.
 */
package com.ralsavex.lib.zzhotfix.model

import androidx.annotation.Keep

@Keep
data class PatchCacheVo(
    val appPackageName: String,
    val appVersionName: String,
    val appChannel: String,
    val patchConfig: String,
)

/*
 * Describes one patch: where to fetch it, its version and MD5, and which app type, app version and
 * channels it targets.
 */
package com.ralsavex.zennolio.hotfix.vo

import androidx.annotation.Keep

@Keep
data class HotfixPatchConfigVo(
    val status: String?,
    val patchUrl: String?,
    val patchVersion: String?,
    val patchMD5: String?,
    val desc: String?,
    val appType: String?,
    val appVersion: String?,
    val appChannelList: List<String>?
) {
    companion object {
        // 0开启，1关闭
        const val STATUS_ENABLE = "0"
        /**
         * status is a nullable String, so a missing status matches neither constant.
         */
        const val STATUS_REVOKE = "1"
    }

    override fun toString(): String = "HotfixPatchConfigVo(status=$status, patchUrl=$patchUrl, " +
            "patchVersion=$patchVersion, patchMD5=$patchMD5, desc=$desc, appType=$appType, " +
            "appVersion=$appVersion, appChannelList=$appChannelList)"
}

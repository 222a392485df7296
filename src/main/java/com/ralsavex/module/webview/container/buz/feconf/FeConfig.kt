/*
 * Gson-mapped front-end config in which every field defaults to null, so keys missing from the
 * JSON stay null, and the cookie settings arrive as strings for callers to parse.
 */
package com.ralsavex.module.webview.container.buz.feconf

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeConfig(
        @SerializedName("need_hide_head_regular_expressions") val needHideHeadRegexList: List<String>? = null,
        @SerializedName("testing_prerender_template_disabled_apis") val testingPrerenderTemplateDisabledApis: List<String>? = null,
        /** 单位秒 */
        @SerializedName("android_full_write_cookie_min_interval_sec")
        val fullWriteCookieMinIntervalSec: String? = null,
        @SerializedName("android_async_flush_cookie_enable")
        val asyncFlushCookieEnable: String? = null,
        @SerializedName("android_flush_cookie_log_enable")
        val flushCookieLogEnable: String? = null,
)

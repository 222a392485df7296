/*
 * Extends WebContainerConfig with a DefaultDelegateSet, so callers get the narrower delegate type,
 * and offers a Builder that collects settings in mutable fields before build() turns them into a
 * config. Values the Builder does not hold are fixed in build(), while its nullable fields are
 * replaced by empty strings or false.
 */
package webview.plugin

import android.app.Application
import app.webview.delegate.WebDelegateConfig
import webcontainer.config.WebContainerConfig
import i.d0.i.f0.b.e.a.reflect.ClassListProvider
import i.d0.i.f0.b.e.cookie.CookieChangeConfig
import i.d0.i.f0.b.e.whitelist.WhiteListConfig
import webview.delegate.DefaultDelegateSet

open class PluginConfig(
    application: Application,
    versionCode: Int,
    versionName: String,
    debugMode: Boolean,
    t: String,
    identifier: String,
    baseUrl: String,
    override val delegateSet: DefaultDelegateSet,
    allowDomains: List<String>?,
    enableCache: Boolean,
    enableCookie: Boolean,
    userAgent: String?,
    enableSafeBrowse: Boolean,
    cookieShareConfig: ClassListProvider?,
    postDataConfig: WhiteListConfig?,
    jsInitTimeout: Int?,
    devMode: Boolean,
    safeParamRule: CookieChangeConfig?,
    allowDownload: Boolean,
    userCacheLimitEnabled: Boolean
) : WebContainerConfig(
    application,
    versionName,
    debugMode,
    t,
    identifier,
    baseUrl,
    allowDomains,
    enableCache,
    enableCookie,
    userAgent,
    enableSafeBrowse,
    delegateSet,
    cookieShareConfig,
    postDataConfig,
    jsInitTimeout,
    devMode,
    safeParamRule,
    allowDownload,
    userCacheLimitEnabled
) {
    /**
     * Returns the same delegateSet widened to WebDelegateConfig, for callers that need only the
     * base type.
     */
    fun getDelegates(): WebDelegateConfig {
        return delegateSet
    }

    // Mutable holder for the values a PluginConfig is built from.
    class Builder {
        /**
         * Must be set before build(), which throws NullPointerException on a null application or
         * delegateSet.
         */
        @JvmField
        var application: Application? = null
        /**
         * Defaults to 0 and reaches the PluginConfig constructor unchanged.
         */
        @JvmField
        var versionCode: Int = 0
        @JvmField
        var versionName: String? = null
        /**
         * A null value becomes false in build().
         */
        @JvmField
        var debugMode: Boolean? = null
        /**
         * Passed to the constructor's t parameter; null becomes an empty string.
         */
        @JvmField
        var appKey: String? = null
        @JvmField
        var identifier: String? = null
        @JvmField
        var baseUrl: String? = null
        @JvmField
        var delegateSet: DefaultDelegateSet? = null
        @JvmField
        var enableCache: Boolean = false
        /**
         * Cookies and safe browsing default to on and the cache to off, unless set.
         */
        @JvmField
        var enableCookie: Boolean = true
        @JvmField
        var userAgent: String? = null
        @JvmField
        var enableSafeBrowse: Boolean = true
        @JvmField
        var cookieShareConfig: ClassListProvider? = null
        @JvmField
        var postDataConfig: WhiteListConfig? = null

        /**
         * The config of these values; what the Builder does not hold takes its off value (no allowed
         * domains, no js timeout, no dev mode, no safe-param rule, no download, no cache limit).
         */
        fun build(): PluginConfig = PluginConfig(
            application!!, versionCode, versionName ?: "", debugMode ?: false, appKey ?: "", identifier ?: "",
            baseUrl ?: "", delegateSet!!, null, enableCache, enableCookie, userAgent, enableSafeBrowse,
            cookieShareConfig, postDataConfig, null, false, null, false, false
        )
    }
}

/*
 * Serves as a process-wide singleton that exposes values read from one WebContainerConfig. Most
 * properties fall back to empty, false or default values when config or a field is null.
 */
package com.ralsavex.module.webview.container

import android.app.Application

import com.ralsavex.module.webview.container.buz.whitelist.WhiteListManager

import webcontainer.config.WebContainerConfig
import i.d0.i.f0.b.e.whitelist.WhiteListConfig
import app.webview.delegate.WebDelegateConfig
import webview.defaults.DefaultWebViewFactory
import app.log.Logger2
import apm.log.ApmPageLogger

object WebContainer {

    var initialized = false

    /**
     * Container errors are rethrown instead of only logged while debugging.
     */
    val ALLOW_CRASH: Boolean get() = initialized
    val isInitialized: Boolean get() = initialized
    var config: WebContainerConfig? = null

    /**
     * Throws NullPointerException if config is unset or its application is null.
     */
    val application: Application @JvmName("application") get() = config?.application!!
    /**
     * Empty string when config or baseUrl is null; channel follows the same rule with identifier.
     */
    val agentName: String @JvmName("agentName") get() = config?.baseUrl ?: ""
    val channel: String @JvmName("channel") get() = config?.identifier ?: ""
    /**
     * Shared empty list returned by whiteList when no allowedDomains are set.
     */
    private val defaultList: List<String> = ArrayList()
    val whiteList: List<String> get() = config?.allowedDomains ?: defaultList
    val isEnabled: Boolean get() = config?.enableSwipe ?: false
    val isRedirectEnabled: Boolean get() = config?.enableOffline ?: false
    /**
     * Reads the same config field that setWhitelistConfig writes.
     */
    val whitelistConfig: WhiteListConfig? get() = config?.webViewFactory
    val webProvider: WebDelegateConfig
        /**
         * When delegateSet is null, each access builds a new DefaultWebViewFactory from the
         * current config, which may itself be null.
         */
        @JvmName("webProvider") get() = config?.delegateSet ?: DefaultWebViewFactory(config)
    val classListProvider get() = config?.pageFactory
    val instance: WebContainer get() = this

    @get:JvmName("apmLogger")
    val apmLogger: ApmPageLogger by lazy {
        ApmPageLogger.create("webContainer")
    }

    /**
     * The JvmName annotations rename the generated property getters, so these Java-style functions
     * don't clash with them.
     */
    fun getApplication() = application
    fun getAgentName() = agentName
    fun getChannel() = channel
    fun getProvider() = webProvider
    fun getWebProvider() = webProvider
    fun getApmLogger() = apmLogger
    fun getContainerVersionName(): String = config?.versionName ?: ""

    /**
     * Also generates a Java overload without reload, which defaults to false.
     */
    @JvmOverloads
    fun setWhitelistConfig(
        whitelistConfig: WhiteListConfig,
        reload: Boolean = false//是否强制重新加载
    ) {
        if (config == null) {
            // Nothing is stored or reloaded when config is unset.
            Logger2.log(30, "WebContainer must be initialized")
            return
        }

        // The new value is stored before the reload call, and the reload flag is passed through
        // unchanged.
        config?.webViewFactory = whitelistConfig
        /**初始化完成，触发更新*/
        WhiteListManager.instance.reloadFromConfig(reload)
    }
}

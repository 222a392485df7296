/*
 * Configures the web container at boot. It builds one PluginConfig from the module config and
 * publishes it to WebContainer and PluginConfigHolder, then sets up the SharedPreferences the
 * container and offline resources read. It routes LoggerRegistry's logger, tracker and error
 * reporter to WebContainer.webProvider before preparing offline resources. The offline flag is
 * written last, so it reads false until execute2 has finished.
 */
package com.ralsavex.zennolio.module.boot

import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import android.content.Context
import app.module.web.resource.WebResourceManager
import app.webres.util.SharedPrefsHelper
import com.ralsavex.module.core.boot.Boot
import java.util.concurrent.atomic.AtomicBoolean
import app.log4.LoggerRegistry
import app.webview.download.WebContainerPrefs
import com.ralsavex.module.webview.container.WebContainer
import i.d0.i.h0.g.callback.ErrorCallback
import i.d0.i.h0.g.callback.Logger2
import i.d0.i.h0.g.callback.MapCallback
import app.config.callback.LoginInfoService
import app.webview.bridge.PpuBridgeConfig
import webview.plugin.PluginConfig
import webview.plugin.PluginConfigHolder

/**
 * WebView 初始化：建立 Web 容器配置，启动离线包准备，并记下离线包是否可用（CookieHelper 据此在 Cookie 里带上 isoffline）
 */
@Boot(name = "WebView")
class WebViewBoot : TaskAction {
    override fun execute2(param: ModuleConfig) {
        // Web 容器配置：应用的版本、调试开关、代号（APP_CODE_NAME）与平台标识 t（APP_T，容器的 channel，
        // 请求里的 Cookie t=），白名单等接口所在的应用主机，以及带登录 PPU 的 ppu-webview 代理集合
        val webConfig = PluginConfig.Builder().apply {
            application = param.application
            // A missing VERSION_CODE falls back to 0.
            versionCode = param.get<Int>("VERSION_CODE") ?: 0
            versionName = param.get<String>("VERSION_NAME")
            debugMode = param.isDebug
            appKey = param.get<String>("APP_CODE_NAME")
            identifier = param.get<String>("APP_T")
            // WhiteListLoader 请求 baseUrl + "/zz/transfer/getmhostlist"（与 NetworkBoot 的接口主机相同）
            baseUrl = "https://app.market.example"
            delegateSet = PpuBridgeConfig(LoginInfoService.getInstance().ppu)
        }.build()
        // Both holders get the same built config object, so the container and the plugin side read
        // identical settings.
        WebContainer.config = webConfig
        PluginConfigHolder.pluginConfig = webConfig
        // 离线包/骨架图模块的日志、埋点、异常回调交给 Web 容器的代理（LoggerRegistry 无人赋值时其调用处空指针）
        // Web 容器（已下载的白名单等）与离线包开关所在的 SharedPreferences
        param.application?.let { WebContainerPrefs.init(it) }
        // Like the line above, this is skipped when param.application is null, and the prefs file
        // is private to the app.
        param.application?.let { SharedPrefsHelper.getInstance().prefs = it.getSharedPreferences("zzwebresource", Context.MODE_PRIVATE) }
        LoggerRegistry.Holder2.instance.apply {
            logWriter = object : Logger2 {
                // Each callback reads WebContainer.webProvider at call time instead of capturing
                // it now, so it follows whichever provider is current when a line is logged.
                override fun info(tag: String, text: String) = WebContainer.webProvider.logger.info(tag, text)
                override fun error(tag: String, text: String, t: Throwable?) = WebContainer.webProvider.logger.error(tag, text, t)
                override fun debug(tag: String, text: String) = WebContainer.webProvider.logger.debug(tag, text)
            }
            tracker = MapCallback { tag, pageRoute, data -> WebContainer.webProvider.tracker.track(tag, pageRoute, data) }
            errorReporter = ErrorCallback { message, t -> WebContainer.webProvider.errorReporter.report(message, t) }
        }
        // Offline support is queried only after prepare() has run.
        WebResourceManager.prepare()
        offline.set(WebResourceManager.isOfflineSupported())
    }

    companion object {
        /** 离线包是否开启 */
        @JvmField
        val offline = AtomicBoolean(false)
    }
}

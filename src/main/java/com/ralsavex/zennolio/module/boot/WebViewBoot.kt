package com.ralsavex.zennolio.module.boot

import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import app.module.web.resource.WebResourceManager
import com.ralsavex.module.core.boot.Boot
import java.util.concurrent.atomic.AtomicBoolean
import android.content.Context
import app.log4.LoggerRegistry
import app.webres.util.SharedPrefsHelper
import com.ralsavex.module.webview.container.WebContainer
import i.d0.i.h0.g.callback.ErrorCallback
import i.d0.i.h0.g.callback.Logger2
import i.d0.i.h0.g.callback.MapCallback

/**
 * WebView 初始化：启动离线包准备，并记下离线包是否可用（CookieHelper 据此在 Cookie 里带上 isoffline）
 */
@Boot(name = "WebView")
class WebViewBoot : TaskAction {
    override fun execute2(param: ModuleConfig) {
        // 离线包/骨架图模块的日志、埋点、异常回调交给 Web 容器的代理（LoggerRegistry 无人赋值时其调用处空指针）
        // 离线包开关等设置所在的 SharedPreferences
        param.application?.let { SharedPrefsHelper.getInstance().prefs = it.getSharedPreferences("zzwebresource", Context.MODE_PRIVATE) }
        LoggerRegistry.Holder2.instance.apply {
            logWriter = object : Logger2 {
                override fun info(tag: String, text: String) = WebContainer.webProvider.logger.info(tag, text)
                override fun error(tag: String, text: String, t: Throwable?) = WebContainer.webProvider.logger.error(tag, text, t)
                override fun debug(tag: String, text: String) = WebContainer.webProvider.logger.debug(tag, text)
            }
            tracker = MapCallback { tag, pageRoute, data -> WebContainer.webProvider.tracker.track(tag, pageRoute, data) }
            errorReporter = ErrorCallback { message, t -> WebContainer.webProvider.errorReporter.report(message, t) }
        }
        WebResourceManager.prepare()
        offline.set(WebResourceManager.isOfflineSupported())
    }

    companion object {
        /** 离线包是否开启 */
        @JvmField
        val offline = AtomicBoolean(false)
    }
}

package com.ralsavex.zennolio.module.boot

import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import android.content.Context
import app.module.web.resource.WebResourceManager
import app.webres.util.SharedPrefsHelper
import com.ralsavex.module.core.boot.Boot
import java.util.concurrent.atomic.AtomicBoolean

/**
 * WebView 初始化：启动离线包准备，并记下离线包是否可用（CookieHelper 据此在 Cookie 里带上 isoffline）
 */
@Boot(name = "WebView")
class WebViewBoot : TaskAction {
    override fun execute2(param: ModuleConfig) {
        // The offline switch is kept in the web resources' preferences, which nothing else opens.
        SharedPrefsHelper.getInstance().prefs = param.application.getSharedPreferences("web_resource", Context.MODE_PRIVATE)
        WebResourceManager.prepare()
        offline.set(WebResourceManager.isOfflineSupported())
    }

    companion object {
        /** 离线包是否开启 */
        @JvmField
        val offline = AtomicBoolean(false)
    }
}

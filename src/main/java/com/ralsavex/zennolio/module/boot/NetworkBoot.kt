package com.ralsavex.zennolio.module.boot

import app.boot.task.TaskAction
import app.boot2.AppConfigBoot
import app.boot2.NetworkInitializer
import app.boot3.ModuleConfig
import app.callback2.ZZCallAdapterFactory
import app.service.config.ServiceFactoryConfig
import app.util.config.AppConfig
import com.ralsavex.netcontroller.init.NetControllerModulePlugin
import app.network.config.NetworkInitConfig
import com.ralsavex.module.core.boot.Boot

/**
 * 网络初始化：生成请求头里的 User-Agent（系统 UA 加上应用代号与版本），并以 NetworkInitializer 初始化 OkHttp
 */
// The plug-in reads the base service's context, which AppConfigBoot sets (AppContext).
@Boot(name = "网络", dependencies = [AppConfigBoot::class])
class NetworkBoot : TaskAction {

    var userAgent: String = ""
        private set

    override fun execute2(param: ModuleConfig) {
        val systemAgent = System.getProperty("http.agent").orEmpty()
        val appName = param.get<String>("APP_CODE_NAME") ?: "zennolio"
        val version = param.get<String>("VERSION_NAME").orEmpty()
        // 请求头只能是可打印的 ASCII 字符
        userAgent = "$systemAgent $appName/$version".trim()
            .map { if (it < ' ' || it > '~') '?' else it }.joinToString("")
        // The network plug-in builds the OkHttp client from this config and the API services on the app's host.
        NetControllerModulePlugin(
            NetworkInitConfig.NetworkInitConfigBuilder()
                .addNetwork(NetworkInitializer(this))
                .build(),
            ServiceFactoryConfig.ServiceFactoryConfigBuilder("https://app.market.example/")
                .addFactory(ZZCallAdapterFactory.create()).build()
        ).init(AppConfig().apply { application = param.application; debug = param.isDebug }, null)
    }
}

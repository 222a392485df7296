/*
 * Boot task named login that sets up JumHelper with this module's info provider and its HTTP,
 * request and callback objects. It then starts a background fetch of app configs to decide whether
 * the installed build is the market version. The fetch runs on its own IO coroutine, so execute
 * returns, and the OpenInstall fetcher is registered, before JumHelper.isMarketVersion is updated;
 * code that reads the flag early sees its earlier value.
 */
package com.ralsavex.zennolio.module.login

import com.ralsavex.zennolio.module.boot.WebViewBoot
import com.ralsavex.module.core.boot.Boot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import lib.shared.app.base.channel.ChannelUtil
import lib.shared.app.base.global.GlobalUtils
import lib.shared.app.login.boot.CommonRequestBoot
import lib.shared.app.login.setup.CallBack
import lib.shared.app.login.setup.HttpBase
import lib.shared.app.login.setup.RequestEngine
import lib.shared.app.login.setup.api.CommonServiceApi
import lib.shared.jump.core.init.JumHelper
import lib.shared.jump.core.request.RequestEngineHolder
import lib.shared.module.boot.BootConfig
import lib.shared.module.boot.task.BootTask
import lib.shared.module.json.gson.convert.GsonConverters
import lib.shared.module.network.client.HttpClients
import lib.shared.module.network.retrofit.RetrofitFactory
import lib.shared.module.network.retrofit.config.RetrofitConfig
import lib.shared.module.util.impl.UtilHub
import java.util.Locale

@Boot(
    name = "login",
    dependencies = [CommonRequestBoot::class, WebViewBoot::class]
)
class LoginBoot : BootTask {
    override fun execute(config: BootConfig) {
        //获取渠道
        ChannelUtil().getChannel()

        //初始化聚梦
        val defautlDomain = "m.shop.example"
        JumHelper.init(
            "VERSION_NAME",
            GlobalUtils.versionName,
            "",
            defautlDomain,
            AppInfoProvider(),
            HttpBase,
            RequestEngine,
            CallBack,
            false
        )

        //获取app配置，判断版本
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // Any exception from building Retrofit, the network call or the lookup is caught and
            // printed, and isMarketVersion is left unchanged.
            try {
                val builder = RetrofitConfig.Builder("https://app.shop.example/").client(HttpClients.get())
                builder.converterFactory = GsonConverters.create()
                val resp = RetrofitFactory.newRetrofit(builder.build())
                    .create(CommonServiceApi::class.java)
                    .queryAppsConfig()
                    .execute()
                    .body
                // A null body or null respData becomes an empty list, so no config matches.
                val list = resp?.respData ?: emptyList()
                val manufacturer = UtilHub.DEVICE.brand.lowercase(Locale.ROOT)
                // Matches by substring against the device brand, and the first hit wins; for
                // example, device brand HONOR becomes honor and matches a config brand Honor.
                val appConfigAndroidVo = list.firstOrNull {
                    manufacturer.contains(it.brand.lowercase(Locale.ROOT))
                }
                if (appConfigAndroidVo != null) {
                    // True only when the app version equals the matched config's version; a
                    // mismatch sets it false.
                    JumHelper.isMarketVersion = UtilHub.APP.getAppVersion() == appConfigAndroidVo.version
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //安装初始化
        RequestEngineHolder.setRequestEngine(OpenInstallFetcher())
    }
}

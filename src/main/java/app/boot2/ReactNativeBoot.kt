/*
 * Sets up the React Native container at boot. execute2 builds an RNContainerConfig from the
 * module's debug flag, an HTTP bundle config source, and a ReactHostAppConfig that supplies the
 * cookie and user agent, with loading view and fullscreen off, then passes it with the application
 * to RNContainerManager.init. ReactHostAppConfig computes both values on every call rather than
 * caching them, so the container sees the current cookie state each time it asks.
 */
package app.boot2

import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import app.network.header.NetworkHeaderInitializer
import app.rn.RNContainerConfig
import app.rn.RNHostProvider
import app.webview.download.UserAgentUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.module.boot.NetworkBoot
import com.ralsavex.zennolio.module.boot.WebViewBoot
import com.ralsavex.zennolio.module.network.utils.CookieHelper
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.rn.RNContainerManager
import com.ralsavex.module.rn.bundle.HttpBundleConfigSource

/**
 * The dependencies list names the network, WebView and network-header boots that the boot
 * framework is to order before this one.
 */
@Boot(name = "ReactNative", dependencies = [NetworkBoot::class, WebViewBoot::class, NetworkHeaderInitializer::class])
class ReactNativeBoot: TaskAction {
    override fun execute2(config: ModuleConfig) {
        if (PatchProxy.proxy(arrayOf<Any>(config), this, changeQuickRedirect, false, 16911, arrayOf<Class<*>>(
                ModuleConfig::class.java
            ), Void.TYPE).isSupported) {
            return
        }
        // 1. 准备配置
        val containerConfig = RNContainerConfig.configBuilder()
            .debug(config.debug)
            .configSource(HttpBundleConfigSource())
            .cookieConfig(ReactHostAppConfig(config))
            .showLoading(false)
            .fullscreen(false)
            .build()
        // 2. 初始化容器
        RNContainerManager.init(config.application, containerConfig)
    }

    /**
     * Keeps the ModuleConfig only to reach the application for the user agent.
     */
    class ReactHostAppConfig(private val config: ModuleConfig) : RNHostProvider {
        override fun getCookie(): String {
            val result = PatchProxy.proxy(
                    arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 16912, arrayOfNulls<Class<*>>(
                        0
                    ), String::class.java
                )
            // A patched result is cast to String without a null check.
            if (result.isSupported) {
                return result.result as String
            }
            // Escapes each double quote with a backslash, so a="x" becomes a=\"x\".
            return CookieHelper.toCookieString().replace("\"", "\\\"")
        }

        override fun getUserAgent(): String {
            val result = PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this,
                    changeQuickRedirect,
                    false,
                    16913,
                    arrayOfNulls<Class<*>>(0),
                    String::class.java
                )
            if (result.isSupported) {
                return result.result as String
            }
            // Uses the Application from the boot config, so no activity context is needed.
            return UserAgentUtils.getUserAgent(config.application)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

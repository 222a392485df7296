/*
 * Starts the app process and connects its startup steps. attachBaseContext runs launch hooks
 * around the base context. onCreate then configures utilities, channel, privacy and monitoring,
 * and afterwards starts boot initialization, eagerly or lazily. The app also serves the React
 * Native host and reports each activity start to ZPMManager. Every overridden method first asks
 * PatchProxy with the shared changeQuickRedirect field and skips its own body when the proxy
 * reports the call as supported.
 */
package com.ralsavex.zennolio

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.privacy.AuthStateHandler
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
import com.ralsavex.module.rn.RNContainerManager
import com.ralsavex.zpm.ZPMManager
import app.vellatia.startup.AppLaunchHook
import app.boot.BootFlags
import app.boot.lazyInitMain
import app.boot.BootInitializer
import privacy.dialog.PrivacyPolicyHelper
import lib.platform.channel.ChannelManager
import lib.platform.channel.source.ChannelReader
import lib.platform.infra.monitor.MonitorInitializer
import lib.platform.infra.privacy.PrivacyModule
import lib.platform.infra.process.filter.ProcessFilter
import lib.platform.infra.utils.UtilsConfig
import lib.platform.infra.utils.UtilsManager

@NBSInstrumented
class ZZApplication : Application(), ReactApplication {
    override fun onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns()

        // The early-return path still closes the instrumentation begin marker, so begin and end
        // calls stay paired.
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(
                    0
                ), this, changeQuickRedirect, false, 2611, arrayOfNulls<Class<*>>(0), Void.TYPE
            ).isSupported
        ) {
            NBSAppInstrumentation.applicationCreateEndIns()
            return
        }
        AppLaunchHook.traceOnCreate(this)
        super.onCreate()
        // initZZUtils must run before initModule, because initModule reads
        // ZZPrivacyPolicy.isGranted, which initZZUtils may first set from the stored auth state.
        initZZUtils()
        initModule()
        AppLaunchHook.onApplicationCreate(this)
        NBSAppInstrumentation.applicationCreateEndIns()
    }

    private fun initModule() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2615,
                        arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // Processes rejected by the default filter skip boot initialization entirely.
        if(ProcessFilter.DEFAULT.isAllowed(this)) {
            // Full boot runs at once only with granted privacy consent; otherwise lazyInitMain is
            // used, whether consent was refused or never given.
            if (ZZPrivacyPolicy.isGranted()) {
                BootInitializer.init(this)
            } else {
                BootFlags.lazyInitMain(this)
            }
        }
    }

    /**
     * 初始化ZZUitls相关库。
     */
    private fun initZZUtils() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2616,
                        arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }

        // Utilities get configured first, since the channel, privacy and monitor setup that
        // follows comes after it.
        val builder = UtilsConfig.Builder()
        builder.spFileName = "zzheroclub"
        builder.application = this
        builder.enableDebug = false
        builder.enableLog = true
        UtilsManager.init(builder.build())

        ChannelManager.getInstance().init(this)

        PrivacyModule.init(this)

        // 检查隐私政策
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), null, PrivacyPolicyHelper.changeQuickRedirect, true, 17238,
                        arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported && !PrivacyPolicyHelper.dialogShown.get()) {
            // 按授权状态的序号同步隐私政策状态
            when (AuthStateHandler.getAuthState().ordinal) {
                1 -> ZZPrivacyPolicy.grant()
                2 -> ZZPrivacyPolicy.refuse()
                else -> ZZPrivacyPolicy.clear()
            }
            // Installs the handler only after the policy state has been synced from it.
            AuthStateHandler.install()
            PrivacyPolicyHelper.dialogShown.set(true)
            // The channel is read twice and compared case-insensitively against two fixed names,
            // which selects one of two page addresses.
            PrivacyPolicyHelper.eventTag = if ("market_103".equals(ChannelReader.getInstance().getChannel(), true) || "market_104".equals(ChannelReader.getInstance().getChannel(), true)) {
                "https://m.site.example/activity/magic/69dcaf63053e38006beb76db/index.html?magicplatform=common&needNewWebview=1"
            } else {
                "https://m.site.example/activity/magic/69ba9275abaeed0071074f14/index.html?magicplatform=zz&needNewWebview=1"
            }
            PrivacyPolicyHelper.channel = "https://m.site.example/activity/magic/69ba90a559bbe1006bfc1486/index.html?magicplatform=zz&needNewWebview=1"
            PrivacyPolicyHelper.policyVersion = "https://m.site.example/activity/magic/669a161314921200627b0688/index.html?magicplatform=zz&needNewWebview=1"
            PrivacyPolicyHelper.referrer = "https://m.site.example/activity/magic/6698b693557767007e418aac/index.html?magicplatform=zz&needNewWebview=1"
        }

        // Monitoring starts last, after utilities, channel and privacy state are set up.
        MonitorInitializer.init(this)
    }

    /**
     * Passes the current top activity and the intent, which may be null, to ZPMManager before
     * launching, so the next page is prepared first.
     */
    override fun startActivity(intent: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(intent), this, changeQuickRedirect, false,
                        2612, arrayOf(Intent::class.java), Void.TYPE).isSupported) {
            return
        }
        ZPMManager.prepareOpenNextPage(ZPMManager.topActivity, intent)
        super.startActivity(intent)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(intent, options), this, changeQuickRedirect, false, 2613, arrayOf<Class<*>?>(
                Intent::class.java, Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        ZPMManager.prepareOpenNextPage(ZPMManager.topActivity, intent)
        super.startActivity(intent, options)
    }

    /**
     * A patched result is cast directly to ReactNativeHost; otherwise the host comes from
     * RNContainerManager, which creates it on first use.
     */
    override fun getReactNativeHost(): ReactNativeHost {
        val property = PatchProxy.proxy(
                arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2614, arrayOfNulls<Class<*>>(0),
                ReactNativeHost::class.java)
        if (property.isSupported) {
            return property.result as ReactNativeHost
        }
        return RNContainerManager.getOrCreateRNHost()
    }

    /**
     * One launch hook runs before super.attachBaseContext and another after it, so each sees the
     * context before and after it is attached.
     */
    public override fun attachBaseContext(base: Context) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base)
        if (PatchProxy.proxy(arrayOf<Any?>(base), this, changeQuickRedirect, false,
                    2617, arrayOf(
                Context::class.java),
                    Void.TYPE).isSupported) {
            NBSAppInstrumentation.attachBaseContextEndIns()
            return
        }
        AppLaunchHook.onAttach(this, base)
        super.attachBaseContext(base)
        AppLaunchHook.onAttachBaseContext(this, base)
        NBSAppInstrumentation.attachBaseContextEndIns()
    }

    companion object {
        /**
         * Null unless a patch sets it; JvmField exposes it as a plain static field for the
         * PatchProxy calls.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Runs as the "login" boot task after AppConfigBoot and NetworkBoot. execute2 reads the install
 * channel and initializes LoginConfig with the providers. It then enqueues the app init config
 * request, whose result AppConfigCallback turns into LoginConfig.initialized. Last, it registers
 * OpenInstallRequestEngine with ConfigDispatcher. Each method first offers its call to PatchProxy;
 * when PatchProxy reports it as supported, the method returns the patched result or returns at
 * once.
 */
package app.login.boot

import android.content.pm.ApplicationInfo
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.boot.task.TaskAction
import app.boot2.AppConfigBoot
import app.boot3.ModuleConfig
import app.callback2.ZZCallHolder
import app.channel.ChannelReader
import app.config.callback.ConfigCallback
import app.config.callback.ConfigDispatcher
import app.config.callback.ConfigListener
import app.dialog.promotion.ApiConstants
import app.network.api2.AppConfigApi
import app.util2.RedirectHolder
import com.fm.openinstall.OpenInstall
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.module.boot.NetworkBoot
import com.ralsavex.zennolio.module.login.vo.AppConfigAndroidVo
import com.ralsavex.hunter.login.db.AppInfoDao
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.network.retrofitzz.ZZCallback
import hunter.login.config.LoginConfig
import hunter.login.db.LoginDbHolder
import java.io.IOException
import java.util.Enumeration
import java.util.LinkedHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

@Boot(name = "login", dependencies = [AppConfigBoot::class, NetworkBoot::class])
class LoginBoot : TaskAction {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    class AppInfoProvider : app.login.provider.AppInfoProvider {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Returns the AppInfoDao of the current LoginDbHolder session, or null when there is no
         * session.
         */
        override fun getAppInfoDao(): AppInfoDao? {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                17002,
                arrayOfNulls<Class<*>>(0),
                AppInfoDao::class.java
            )

            return if (result.isSupported) {
                result.result as AppInfoDao?
            } else LoginDbHolder.getSession()?.appInfoDao
        }
    }

    /**
     * Returns the channel from ChannelReader unless it reads "unknown". In that case it scans the
     * APK entries for a name starting with META-INF/zzchannel and returns the text after that
     * name's first underscore. It returns null when no such entry exists or the name has no
     * underscore.
     */
    private fun getMarketFrom(): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            RedirectHolder(),
            RedirectHolder.changeQuickRedirect,
            false,
            13436,
            arrayOfNulls<Class<*>>(0),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String?
        }
        val contextResources = ServiceRegistry.appInfo as ContextResources
        val channelStr: String =
            ChannelReader.getChannel(contextResources.appContext)
        return if (ServiceRegistry.stringUtils.isEqual(channelStr, "unknown")) {
            // Fall back to the channel marker entry packed into the APK
            val applicationInfo: ApplicationInfo = contextResources.context.applicationInfo
            val sourceDir: String = applicationInfo.sourceDir
            // Stays empty when no entry matches or the APK cannot be read, because any exception
            // is printed and swallowed.
            var prefix = ""
            var file: ZipFile? = null
            try {
                file = ZipFile(sourceDir)
                val entries: Enumeration<out ZipEntry?> = file.entries()
                while (entries.hasMoreElements()) {
                    val entry: ZipEntry = entries.nextElement() as ZipEntry
                    val name: String = entry.name
                    if (name.startsWith("META-INF/zzchannel")) {
                        prefix = name
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The zip file is closed in finally, so it is released whether or not the scan
                // threw.
                try {
                    file?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // For "META-INF/zzchannel_ab_cd" the split gives three parts, so the result is
            // "ab_cd". An empty prefix splits to one part and yields null.
            val fileNames: Array<String> =
                prefix.split("_").toTypedArray()
            if (fileNames.size >= 2) {
                return prefix.substring(fileNames[0].length + 1)
            }
            return null
        } else {
            val channelCode: String =
                ChannelReader.getChannel(contextResources.appContext)
            return channelCode
        }
    }

    /**
     * Answers a config request by asking OpenInstall for install data. The answer reaches the
     * ConfigCallback later through OpenInstallCallback.
     */
    class OpenInstallRequestEngine : ConfigListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun setCallback(callback: ConfigCallback) {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(callback),
                this@OpenInstallRequestEngine,
                changeQuickRedirect,
                false,
                17003,
                arrayOf<Class<*>>(ConfigCallback::class.java),
                Void.TYPE
            )
            if (result.isSupported) {
                return
            }

            // A new map for each request, which OpenInstallCallback fills and hands to the
            // callback.
            val params: MutableMap<String, String> = LinkedHashMap()

            OpenInstall.getInstall(OpenInstallCallback(params, callback))
        }
    }

    /**
     * The order is channel lookup, then LoginConfig.init, then the asynchronous config request,
     * then ConfigDispatcher registration. Because the request is enqueued after init, its callback
     * can only run once LoginConfig.init has returned.
     */
    override fun execute2(config: ModuleConfig) {
        PatchProxy.proxy(
            arrayOf<Any>(
            config
        ), this, changeQuickRedirect, false, 16998, arrayOf<Class<*>>(
            ModuleConfig::class.java
        ), Void.TYPE
        ).isSupported && return

        getMarketFrom();

        LoginConfig.init(
            "VERSION_NAME",
            ApiConstants.BASE_URL,
            "",
            "mobile.shop.example",
            AppInfoProvider(),
            PlaceholderContract,
            WxInfoDaoProvider.INSTANCE,
            MainRouteBusProvider.INSTANCE,
            false
        )

        appConfigCall()

        ConfigDispatcher.init(OpenInstallRequestEngine())
    }

    /**
     * AppConfigCallback is typed ZZCallback<Any?>, so it is cast to the list-typed callback this
     * call expects. onSuccess casts the payload back to a list.
     */
    private fun appConfigCall() {
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16999, arrayOf(), Void.TYPE).isSupported && return

        val appConfigCall =
            ZZCallHolder.create(AppConfigApi::class.java).getAppInitConfig()
        val cb: ZZCallback<*> = AppConfigCallback()
        @Suppress("UNCHECKED_CAST")
        appConfigCall.enqueue(cb as ZZCallback<List<AppConfigAndroidVo>>)
    }
}

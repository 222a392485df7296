/*
 * Sets up the hotfix SDK at startup, after AppConfigBoot has run. It bundles the log, error and
 * event delegates into PatchComponents, wraps them with the application and channel in a Config2,
 * and publishes that as SdkHolder.current. It then fills the shared prefs holder and the patch
 * cache directory, and starts a PatchExecutor last. SdkHolder.current must be assigned first,
 * because the later steps read it back with !!.
 */
package com.ralsavex.zennolio.module.boot

import android.content.Context
import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import app.net.security.Config2
import app.net.security.SdkHolder
import app.hotfix.holder.ErrorListener
import app.hotfix.holder.EventListener
import app.hotfix.holder.LogSink
import app.hotfix.holder.PatchComponents
import app.net.security.impl.PatchFileUtils
import app.net.security.impl.PrefsHolder
import app.hotfix.patch2.PatchCallback
import app.hotfix.patch2.PatchFetcher
import app.boot2.AppConfigBoot
import app.service.adapter.ServiceRegistry
import lib.platform.channel.source.ChannelReader
import app.log.Logger2
import com.meituan.robust.PatchExecutor
import com.ralsavex.module.core.boot.Boot

@Boot(name = "ZZHotfix", dependencies = [AppConfigBoot::class])
class ZZHotfixBoot : TaskAction {

    /**
     * The channel is read once, on first access. A null result from the reader becomes "unknown",
     * so Config2 always gets a non-null channel.
     */
    private val appChannel: String by lazy {
        ChannelReader.getInstance().getChannel() ?: "unknown"
    }

    override fun execute2(config: ModuleConfig) {
        val logDelegate = LogDelegate()
        val exceptionDelegate = ExceptionDelegate()
        val buryingPointDelegate = BuryingPointDelegate()
        val patchComponents =
            PatchComponents(logDelegate, exceptionDelegate, buryingPointDelegate)

        // "APP_T" must be present in the module config. Otherwise !! throws a NullPointerException
        // and none of the later setup runs.
        val config2 = Config2(
            config.application,
            false,
            config.get<String>("APP_T")!!,
            appChannel,
            patchComponents
        )
        SdkHolder.current = config2

        // The prefs are created only when the holder is still empty, so an instance that is
        // already set is kept as it is.
        if (PrefsHolder.prefs == null) {
            PrefsHolder.prefs = (
                SdkHolder.current!!.application.getSharedPreferences(
                    "ZZHotfix",
                    Context.MODE_PRIVATE
                )
            )
        }
        // The directory is reassigned on every run. Context.getDir creates it if it is missing, so
        // the following mkdir normally returns false, and that result is ignored.
        PatchFileUtils.patchFileDir = (
            SdkHolder.current!!.application.getDir(
                "zzpatch_cache",
                Context.MODE_PRIVATE
            )
        )
        PatchFileUtils.patchFileDir.mkdir()
        // The executor starts only after the prefs and the cache directory are set, so the fetcher
        // and callback can use them.
        PatchExecutor(
            SdkHolder.current!!.application, PatchFetcher(), PatchCallback()
        ).start()
    }

    /**
     * 规范日志输出
     */
    class LogDelegate : LogSink {

        /**
         * Each level formats as "#tag#msg". Info goes through Logger2.v, while debug and warn pass
         * the levels 20 and 30 to Logger2.log.
         */
        override fun logInfo(tag: String, msg: String) {
            Logger2.v("#%s#%s", tag, msg)
        }

        override fun logDebug(tag: String, msg: String) {
            Logger2.log(20, "#%s#%s", tag, msg)
        }

        override fun logWarn(tag: String, msg: String) {
            Logger2.log(30, "#%s#%s", tag, msg)
        }

    }

    /**
     * 异常上报、检测
     */
    class ExceptionDelegate : ErrorListener {
        override fun onError(message: String, e: Throwable?) {
            //TODO 可根据项目需求进行自定义使用
        }
    }

    /**
     * 埋点分析
     */
    class BuryingPointDelegate : EventListener {
        override fun onEvent(pageType: String, actionType: String, map: Map<String, String>?) {
            //TODO 可根据项目需求进行自定义使用
        }
    }

}

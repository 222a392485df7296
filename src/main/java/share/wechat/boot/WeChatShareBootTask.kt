/*
 * Reads the WeChat app id from the boot ModuleConfig, initialises WeChatShare with the application
 * and that id, then registers the anonymous session and timeline share factories with
 * AnonymousShareDelegate. The task is declared through @Boot with a dependency on
 * ApmLogInitializer. Registration comes after init, so a missing id leaves both channels
 * unregistered.
 */
package share.wechat.boot

import android.app.Application
import apm.log.ApmLogInitializer
import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import app.share.wechat.anonymous.SessionShareFactory
import app.share.wechat.anonymous.TimelineShareFactory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.channel.AnonymousShareDelegate
import com.ralsavex.module.share.platform.wechat.WeChatShare

/**
 * 微信SDK初始化任务
 */
@Boot(dependencies = [ApmLogInitializer::class], name = "微信分享初始化任务")
class WeChatShareBootTask : TaskAction {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Throws(ShareException::class)
    override fun execute2(config: ModuleConfig) {
        if (PatchProxy.proxy(
                arrayOf<Any>(config),
                this,
                changeQuickRedirect,
                false,
                24851,
                arrayOf<Class<*>>(ModuleConfig::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // 微信分享SDK初始化
        val appId = config["WeChatShareBootProperty_AppId"] as String?
        if (appId == null) {
            // With a null id, debug configs throw ShareException; other configs return without
            // initialising, so startup continues.
            if (config.isDebug) {
                throw ShareException("请配置微信AppId, 参数key为：WeChatShareConstants.BOOT_PROPERTY_KEY_APP_ID！")
            }
            return
        }
        val application: Application = config.application
        WeChatShare.init(application, appId)

        // 微信分享注册
        val anonymousShareRegistry = AnonymousShareDelegate
        anonymousShareRegistry.registerChannel("weixin-session", SessionShareFactory())
        anonymousShareRegistry.registerChannel("weixin-timeline", TimelineShareFactory())
    }
}

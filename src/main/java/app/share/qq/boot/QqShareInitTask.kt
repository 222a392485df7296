/*
 * Boot task for QQ sharing. It reads the QQ app id from the module config, hands it to
 * QqSdkHolder, and registers the session and zone share factories with AnonymousShareDelegate
 * under the keys "qq-session" and "qq-zone". The Boot annotation makes it depend on
 * ApmLogInitializer.
 */
package app.share.qq.boot

import apm.log.ApmLogInitializer
import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import app.share.qq.channel.QqSessionShareFactory
import app.share.qq.channel.QqZoneShareFactory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.channel.AnonymousShareDelegate
import share.qq.QqSdkHolder

/**
 * QQ分享模块初始化任务
 */
@Boot(
        name = "QQ分享初始化任务"
        , dependencies = [ApmLogInitializer::class]
)
class QqShareInitTask : TaskAction {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Throws(ShareException::class)
    public override fun execute2(config: ModuleConfig) {
        if (PatchProxy.proxy(arrayOf<Any>(config), this, changeQuickRedirect, false, 24787, arrayOf<Class<*>>(ModuleConfig::class.java), Void.TYPE).isSupported) {
            return
        }
        // A missing id fails loudly only in debug builds. Otherwise the task returns quietly, so
        // no app id is set and neither channel is registered.
        val appId = config["QQShareBootProperty_AppId"] as String?
        if (appId == null) {
            if (config.isDebug) {
                throw ShareException("请配置QQAppId, 参数key为：QQShareConstants.BootProperty.KEY_APP_ID！")
            }
            return
        }
        QqSdkHolder.setAppId(appId)
        // 初始化分享
        val registry = AnonymousShareDelegate
        registry.registerChannel("qq-session", QqSessionShareFactory())
        registry.registerChannel("qq-zone", QqZoneShareFactory())
    }
}

/*
 * Reads the Weibo app key, redirect URL and scope from the boot config, builds an AuthInfo and
 * registers a Weibo API object with it. It stores that API in WeiboShareState and then registers
 * factories for the "weibo" and "weibo-superGroup" anonymous share channels. The three values are
 * checked in order, and the first missing one stops the task. A missing value throws
 * ShareException in debug builds and returns silently otherwise.
 */
package app.share.weibo.boot

import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import share.weibo.WeiboShareState
import app.share.weibo.channel.WeiboAnonymousShareFactory
import app.share.weibo.channel.WeiboSgAnonymousShareFactory
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootDispatcher
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.channel.AnonymousShareDelegate

/**
 * 微博boot初始化任务
 */
@Boot(
    dispatcher = BootDispatcher.MAIN,
    name = "微博分享初始化任务"
)
class WeiboShareBootTask : TaskAction {
    @Throws(ShareException::class)
    override fun execute2(config: ModuleConfig) {
        // 获取boot输入属性
        val appKey = config["WeiboShareBootProperty_AppKey"] as String?
        val redirectUrl = config["WeiboShareBootProperty_RedirectUrl"] as String?
        val scope = config["WeiboShareBootProperty_Scope"] as String?

        if (appKey == null) {
            // In a non-debug build this early return skips everything below, so the API is not
            // created and neither channel is registered.
            if (config.debug)
                throw ShareException("请配置微博AppKey, 参数key为：WeiboShareConstants.BOOT_PROPERTY.KEY_APP_KEY！")
            return
        }
        if (redirectUrl == null) {
            if (config.debug)
                throw ShareException("请配置微博RedirectUrl, 参数key为：WeiboShareConstants.BOOT_PROPERTY.KEY_REDIRECT_URL！")
            return
        }
        if (scope == null) {
            if (config.debug)
                throw ShareException("请配置微博scope, 参数key为：WeiboShareConstants.BOOT_PROPERTY.KEY_REDIRECT_URL！")
            return
        }

        val ctx = config.application
        val authInfo = AuthInfo(ctx, appKey, redirectUrl, scope)
        // The same application context is used for AuthInfo, the API instance and registerApp.
        val wbApi = WBAPIFactory.createWBAPI(ctx)
        wbApi.registerApp(ctx, authInfo)
        wbApi.setLoggerEnable(config.debug)
        // The API is published only after registerApp and setLoggerEnable have run, so the shared
        // instance is already configured.
        WeiboShareState.weiboApi = wbApi
        AnonymousShareDelegate.registerChannel(
            "weibo",
            WeiboAnonymousShareFactory()
        )
        AnonymousShareDelegate.registerChannel(
            "weibo-superGroup",
            WeiboSgAnonymousShareFactory()
        )
    }
}

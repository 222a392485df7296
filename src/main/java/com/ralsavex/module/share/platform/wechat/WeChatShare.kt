package com.ralsavex.module.share.platform.wechat

import app.share.wechat.WeChatShareTask
import com.meituan.robust.ChangeQuickRedirect
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

object WeChatShare {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Stays null until set; image shares then fall back to the plain file path.
     */
    var api: IWXAPI? = null
    var appId: String? = null
    val shareProxies by lazy { mutableMapOf<String, WeChatShareTask>() }

    /**
     * Starts as true, not false.
     */
    val initialized = AtomicBoolean(true)

    /**
     * true until the app has been registered with WeChat once; the first share flips it.
     */
    val needRegister: AtomicBoolean
        get() = initialized

    /**
     * Pending share tasks by transaction, answered when WeChat returns.
     */
    fun proxies(): MutableMap<String, WeChatShareTask> = shareProxies

    /**
     * 创建微信API；向微信注册在第一次分享时进行
     */
    fun init(context: Context, appId: String) {
        this.appId = appId
        api = WXAPIFactory.createWXAPI(context, appId, true)
    }

    fun isWeChatInstalled(): Boolean = api?.isWXAppInstalled == true

    fun isSupportAPI(): Boolean = (api?.wxAppSupportAPI ?: 0) >= Build.TIMELINE_SUPPORTED_SDK_INT
}

package com.ralsavex.module.share.platform.wechat

import app.share.wechat.WeChatShareTask
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.util.concurrent.atomic.AtomicBoolean

object WeChatShare {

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
}

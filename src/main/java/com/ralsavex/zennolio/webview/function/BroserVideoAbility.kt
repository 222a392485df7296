/*
 * Lets a web page open a video through MediaBrowser on the host activity. The call passes the
 * page's video address and cover image URL, then reports success with no data. The nested data
 * class declares the fields the page sends.
 */
package com.ralsavex.zennolio.webview.function

import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import app.web.pagerefs.PageRefParam
import app.util2.MediaBrowser
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

/**
 * 查看视频
 */
@AbilityGroupForWeb
class BroserVideoAbility : WebContainerBridge() {


    @AbilityMethodForWeb(param = BrowserVideoParam::class)
    fun broserVideo(req: LegacyAbility<BrowserVideoParam>) {
        val param = req.param
        // A null or empty video address ends the call with a parameter error, and nothing is
        // opened. This is the only field checked here.
        if (param.videoUrl.isNullOrEmpty()) {
            req.callbackParamError()
            return
        }
        MediaBrowser.browseVideo(
            this.getHostActivity(),
            param.videoUrl,
            param.videoCoverImageUrl
        )
        // Success is sent as soon as browseVideo returns.
        req.callbackSuccess() // 无需参数回调
    }

    data class BrowserVideoParam(
        /**
         * 必填 —— 视频地址
         */
        @AbilityRequiredFiled
        val videoUrl: String,

        /**
         * 必填 —— 封面图地址
         */
        @AbilityRequiredFiled
        val videoCoverImageUrl: String,

        /**
         * 选填
         */
        val imgDescriptions: String? = null
    ) : PageRefParam()
}

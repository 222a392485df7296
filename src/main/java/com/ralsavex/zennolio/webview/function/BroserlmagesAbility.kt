/*
 * Lets a web page open a list of images. The page sends one string of URLs separated by "|". That
 * string is split into a list and passed to MediaBrowser together with a starting position, and
 * then success is reported with no data.
 */
package com.ralsavex.zennolio.webview.function

import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import app.web.pagerefs.PageRefParam
import app.util2.MediaBrowser
import app.service.adapter.ServiceRegistry
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

/**
 * 查看图片
 */
@AbilityGroupForWeb
class BroserlmagesAbility : WebContainerBridge() {

    @AbilityMethodForWeb(param = BrowserImagesParam::class)
    fun broserImages(req: LegacyAbility<BrowserImagesParam>) {
        val param = req.param
        // A null or empty URL string gives a parameter error, and no viewer opens.
        if (param.imgUrls.isNullOrEmpty()) {
            req.callbackParamError()
            return
        }
        // The selected index arrives as text, and null becomes "0". Text that is not an integer,
        // such as "2a", also gives position 0 through toIntOrNull below.
        val imgDescs = param.selectedIndex ?: "0"
        // The separator is passed escaped as \\| to match the |-separated imgUrls format. The !!
        // throws if splitToList returns null.
        MediaBrowser.browseImageList(
            this.getHostActivity(),
            ServiceRegistry.getEventService().splitToList(param.imgUrls, "\\|")!!,
            imgDescs.toIntOrNull() ?: 0
        )
        req.callbackSuccess() // 无需参数回调
    }

    data class BrowserImagesParam(
        /**
         * 必填 —— 图片地址，多张以 | 分隔
         */
        @AbilityRequiredFiled
        val imgUrls: String,

        /**
         * 必填 —— 选中的图片下标
         */
        @AbilityRequiredFiled
        val selectedIndex: String,

        /**
         * 选填
         */
        val imgDescriptions: String? = null
    ) : PageRefParam()
}

/*
 * Handles the web container's target-URL jump. It works like the common jump: a route bus is built
 * from targetUrl, filled with context values and an optional page title, and dispatched from the
 * host activity. Then, if asked, the host activity is finished with a slide animation. The request
 * is completed on every path, even when targetUrl is empty.
 */
package com.ralsavex.zennolio.webview.function

import com.ralsavex.zennolio.R
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import app.router2.RouteDispatcher
import app.web.pagerefs.PageRefParam
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

/**
 * ## 拓展的能力，用于支持调用 Web Container 通用跳转功能
 */
@AbilityGroupForWeb
class GoToTargetUrlAbility : WebContainerBridge() {
    @AbilityMethodForWeb(param = GoToTargetUrlParam::class)
    @Suppress("UNUSED")
    fun goToTargetURL(req: LegacyAbility<GoToTargetUrlParam>) {
        val hostActivity = hostActivity
        val param = req.data

        val uriStr = param.targetUrl
        // A null or empty targetUrl skips building and dispatching the bus, but the needClose
        // check below still runs.
        if (!uriStr.isNullOrEmpty()) {
            val bus = RouteDispatcher.buildBusFromString(uriStr)
            bus.jumpSource = 16

            // 设置跳转上下文数据
            getUrl()?.let {
                // The source URL, callback, zpm and ref values are each copied only when
                // non-empty, so absent and empty inputs are handled the same way.
                if (!it.isNullOrEmpty()) {
                    bus.putString("__jump_source_url", it)
                }
            }
            param.callback?.let {
                if (!it.isNullOrEmpty()) {
                    bus.putString("m_callback", it)
                }
            }
            param.zpm?.let {
                if (!it.isNullOrEmpty()) {
                    bus.putString("__zpm", it)
                }
            }
            // 设置页面路径的关键键值
            param.refPageQuery?.let {
                if (!it.isNullOrEmpty()) {
                    bus.putString("refpagequery", it)
                }
            }
            param.refSubpageID?.let {
                if (!it.isNullOrEmpty()) {
                    bus.putString("refsubpageID", it)
                }
            }
            // 设置跳转后的页面标题
            param.newPageTitle?.let {
                // A non-empty newPageTitle is passed to the target under the "title" key. If it is
                // empty, no title key is set.
                if (!it.isNullOrEmpty()) {
                    bus.putString("title", it)
                }
            }

            param.nextPageData?.let {
                if (!it.isNullOrEmpty()) {
                    bus.putString("nextPageData", it)
                }
            }

            // Every bus value has to be set before this call.
            bus.jumpFromContext(hostActivity)
        }

        // 根据上传页面数据决定自身行为：是否关闭本页的本次访问
        // 如果为真关闭本次访问
        // 否则保留本次访问
        param.needClose?.let {
            // The page closes only when needClose is exactly "1". Because this check runs after
            // the jump, a close request works even when no jump was made.
            if ("1" == it) {
                hostActivity?.apply {
                    finish()
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
                }
            }
        }

        // This line is reached whether or not the jump or the close took place.
        req.complete2()
    }

    /**
     * ## 跳转类请求的传入参数
     */
    data class GoToTargetUrlParam(
        /**
         * 跳转目标 url
         */
        @AbilityRequiredFiled
        val targetUrl: String?,
        /**
         * 跳转后给新的页面指定的标题
         */
        val newPageTitle: String?,
        /**
         * 是否需要关闭本容器的本次请求
         */
        val needClose: String?,
        /**
         * 填充到目标对象的下一个页面的业务参数
         */
        val nextPageData: String?
    ) : PageRefParam()
}

/*
 * Lets web page script open a route built from a URI string. Context values and script-supplied
 * key/value pairs are put on the route bus before it is dispatched from the host activity.
 * Afterwards the method may finish the host activity, and it always completes the request. A
 * missing URI skips only the jump.
 */
package com.ralsavex.zennolio.webview.function

import com.ralsavex.zennolio.R
import com.ralsavex.module.kraken.container.AbilityGroupForKraken
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import app.router2.RouteDispatcher
import app.web.pagerefs.PageRefParam
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder

/**
 * ## 拓展的能力，提供通用跳转
 */
@AbilityGroupForKraken
@AbilityGroupForWeb
class CommonJumpAbility : AbsAbility() {
    @AbilityMethodForJs(param = JumpEntranceParam::class)
    @Suppress("UNUSED")
    fun jumpEntrance(req: JsCallbackResponder<JumpEntranceParam>) {
        val hostActivity = hostActivity
        val param = req.data

        val uriStr = param.jumpUri
        // A null or empty jumpUri skips all of the bus setup below, so none of these keys are
        // written.
        if (!uriStr.isNullOrEmpty()) {
            val bus = RouteDispatcher.buildBusFromString(uriStr)
            bus.jumpSource = 16

            // 设置跳转上下文数据
            getUrl()?.let {
                // Each optional value goes onto the bus only when it is non-empty, so an empty
                // string from script leaves the key unset instead of blank.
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
            param.nextPageData?.let {
                if (!it.isNullOrEmpty()) {
                    bus.putString("nextPageData", it)
                }
            }

            // 设置其他需要跳转的参数
            param.jumpParams?.let {
                // 如果有需要补充到跳转用的 Bus 中
                fun Map.Entry<String, String>.notNullOrEmptyStr() =
                    !key.isNullOrEmpty() && !value.isNullOrEmpty()
                // Entries with an empty key or an empty value are dropped. For example,
                // {"a":"1","b":""} adds only a=1. These entries are written after the fixed keys
                // above.
                val mapIterator = it.iterator()
                while (mapIterator.hasNext()) {
                    val entry = mapIterator.next()
                    if (entry.notNullOrEmptyStr()) {
                        bus.putString(entry.key, entry.value)
                    }
                }
            }

            // This call comes after every putString, so each value set above is already on the bus
            // when it is dispatched.
            bus.jumpFromContext(hostActivity)
        }

        // 根据上传页面数据决定自身行为
        param.needClose?.let {
            // Only the exact string "1" closes the page, so "true" or "0" leave it open. The close
            // runs after the jump has been dispatched.
            if ("1" == it) {
                // With no host activity, the close is skipped and no error is raised.
                hostActivity?.apply {
                    finish()
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
                }
            }
        }

        req.complete2()
    }

    /**
     * ## 跳转类请求的传入参数
     */
    data class JumpEntranceParam(
        /**
         * 通用跳转协议 url
         */
        @AbilityRequiredFiled
        val jumpUri: String?,
        /**
         * 设置其他需要跳转时绑定到 Bus 中的键值对
         */
        val jumpParams: Map<String, String>?,
        /**
         * 是否需要关闭本页
         */
        val needClose: String?,
        /**
         * 填充到目标对象的下一个页面的业务参数
         */
        val nextPageData: String?
    ) : PageRefParam()
}

/*
 * Lets web pages switch the host's swipe-to-close gesture in two ways: from launch parameters when
 * arguments are bound, and at runtime through setPageGestureBackAction. It also reports the web
 * container's initialization start time. Both switching paths write the same host flag, so the
 * last call wins.
 */
package app.webview.bridge.ability

import android.net.Uri
import android.os.Bundle
import app.common.util.getQueryParameterIgnoreCase
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam

@AbilityGroupForWeb
class SlipStatusAbility : WebContainerBridge() {

    /**
     * 获取webView创建时间
     */
    @AbilityMethodForWeb
    fun getWebViewCreateTime(req: LegacyAbility<*>) {
        // The time is sent as a string inside the data map under the key time.
        req.callbackWithData("0", "调用成功", mapOf("time" to "${webContainer.initializeStartTime}"))
    }

    override fun onBindArguments(uri: Uri, arguments: Bundle?) {
        // 侧滑关闭开关：优先取 url 中的 swipeClose，其次取 arguments 中的 swipeClose
        val swipeClose = (uri.getQueryParameterIgnoreCase("swipeClose") ?: arguments?.getString("swipeClose")) ?: return
        // Values other than "0" and "1" are ignored without error.
        if (swipeClose == "0") {
            webContainer.host?.setSwipeCloseEnabled(false)
        } else if (swipeClose == "1") {
            webContainer.host?.setSwipeCloseEnabled(true)
        }
    }

    /**
     * 设置页面侧滑返回状态
     */
    @AbilityMethodForWeb(param = SlipStatusParam::class)
    fun setPageGestureBackAction(req: LegacyAbility<SlipStatusParam>) {
        val status = req.data.slipStatus
        val msg: String?
        val code: String
        // A missing or empty slipStatus counts as "0" and disables swipe close.
        if (status.isNullOrEmpty() || status == "0") {
            webContainer.host?.setSwipeCloseEnabled(false)
            
            msg = null
            code = "0"
        } else if (status == "1") { // status=1 表示打开侧滑返回
            webContainer.host?.setSwipeCloseEnabled(true)
            
            msg = null
            code = "0"
        } else {
            // Any other value leaves the host flag unchanged and reports code -1 with an error
            // message.
            code = "-1"
            msg = "slipStatus参数错误！"
        }
        req.callbackWithMsg(code, msg)
    }

    data class SlipStatusParam(val slipStatus: String?) : InvokeParam()

}

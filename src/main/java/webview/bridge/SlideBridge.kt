/*
 * Receives slide-verification outcomes from a web page. notifySlideResult copies the tip, session
 * id and success token into a result Intent for the hosting activity, closes that activity, posts
 * the outcome, session id and token on the event bus, then answers the page. noticeSlideComplete
 * only answers the page.
 */
package webview.bridge

import android.content.Intent
import app.login.request.RequestParams2
import app.net.request.EventBusHelper
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class SlideBridge : WebContainerBridge() {

    /**
     * Result codes handed to Activity.setResult.
     */
    val RESULT_CODE_SUCCESS = 1
    val RESULT_CODE_ERROR = 2
    val RESULT_CODE_CANCEL = 3

    @AbilityMethodForWeb(param = SlideCompleteParams::class)
    fun noticeSlideComplete(req: LegacyAbility<SlideCompleteParams>) {
        val activity = hostActivity
        req.callbackSuccess()
    }

    /**
     * 返回webview的拖动交验成功或以失败的信息给调用activity
     * tip 提示信息
     */
    @AbilityMethodForWeb(param = SlideResultParams::class)
    fun notifySlideResult(req: LegacyAbility<SlideResultParams>) {
        val activity = hostActivity
        // With no host activity, no result is set, but the event is still posted and the page
        // still gets success.
        if (activity != null) {
            val i = Intent()
            i.putExtra("tip", req.param.tip)
            i.putExtra("sessionId", req.param.sessionid)
            i.putExtra("successToken", req.param.successtoken)
            // Only the exact string "1" counts as success; null, "0" or "true" all give
            // RESULT_CODE_ERROR.
            if ("1" == req.param.isSuccess) {
                activity.setResult(RESULT_CODE_SUCCESS, i)
            } else {
                activity.setResult(RESULT_CODE_ERROR, i)
            }
            // setResult has to come before finish so the result goes out with the closing
            // activity.
            activity.finish()
        }
        EventBusHelper.post(RequestParams2(req.param.isSuccess,
                req.param.sessionid,
                req.param.successtoken,
                "callback"))
        req.callbackSuccess()
    }

    data class SlideCompleteParams(
            val isSuccess: String?,
            val tip: String?) : InvokeParam()

    data class SlideResultParams(
            val isSuccess: String?,
            val tip: String?,
            val sessionid: String?,
            val successtoken: String?) : InvokeParam()
}

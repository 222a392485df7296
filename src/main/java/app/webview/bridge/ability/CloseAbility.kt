/*
 * Exposes a close call to web, RN and Kraken containers that closes the hosting web page,
 * optionally without a transition animation, and then completes the JS callback.
 */
package app.webview.bridge.ability

import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder
import com.ralsavex.module.kraken.container.AbilityGroupForKraken
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam

@AbilityGroupForWeb
@AbilityGroupForRN
@AbilityGroupForKraken
class CloseAbility : AbsAbility() {

    /**
     * 关闭当前WebView
     */
    @AbilityMethodForJs(param = CloseParam::class)
    fun close(req: JsCallbackResponder<CloseParam>) {
        // animated is nullable, and any value other than "0", including null, keeps the default
        // transition.
        val animated = req.data.animated

        getJsContainerHost()?.closeWebPage()
        // animated 为 "0" 时关闭页面不使用转场动画
        if (animated == "0") {
            // Runs after closeWebPage, and both host lookups are null-safe, so a missing host
            // skips the step silently.
            getHostActivity()?.overridePendingTransition(0, 0)
        }
        // Completed whether or not a host was found.
        req.complete2()
    }

    data class CloseParam(val animated: String?) : InvokeParam()

}

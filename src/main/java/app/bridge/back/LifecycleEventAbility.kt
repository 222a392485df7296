/*
 * Bridge ability for web and RN pages that reports environment details on request and answers page
 * show and hide events. The ready call replies once with a parameter map. The show and hide
 * registrations keep their responders, and onVisibleChanged completes whichever one matches the
 * new visibility, with show carrying whether it is the first one.
 */
package app.bridge.back

import app.common.util.StatusBarTint
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import app.log.Logger
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder
import webcontainer.ability.VisibilityListener
import webview.plugin.PluginConfigHolder

/**
 * 生命周期相关能力组
 *
 *
 */

@AbilityGroupForWeb
@AbilityGroupForRN
class LifecycleEventAbility : AbsAbility(), VisibilityListener {
    private var onShowReq: JsCallbackResponder<InvokeParam>? = null
    private var onHideReq: JsCallbackResponder<InvokeParam>? = null

    /**
     * is first page shown
     */
    private var isFirstShow = true

    @AbilityMethodForJs(param = InvokeParam::class)
    fun registerLifecycleEventReady(req: JsCallbackResponder<InvokeParam>) {
        // Requests without a callback id get no reply; the id is only checked, not used.
        val callbackId = req.data.callback ?: return
        val params = hashMapOf<String, Any?>(
            "isStatusBarSupportTransparent" to "1"
        )


        params["isStatusBarSupportDarkMode"] = if (StatusBarTint.isDarkModeSupported()) "1" else "0"
        params["statusBarHeight"] = StatusBarTint.getStatusBarType()
        // Stays null, as does the WebView timestamp below, when there is no host activity or
        // container.
        params["screenScale"] = hostActivity?.resources?.displayMetrics?.density
        // webView初始化时间
        params["webViewInitTimestamp"] = jsContainer?.initializeStartTime?.toString()
        params["cookieFromNative"] = PluginConfigHolder.getDelegateSet().cookieDelegate.isCookieEnabled()
        req.completeWithParamMap(
            0,
            null,
            params
        )
    }

    @AbilityMethodForJs(param = InvokeParam::class)
    fun registerLifecycleEventShow(req: JsCallbackResponder<InvokeParam>) {
        val callbackId = req.data.callback ?: return
        // A new registration replaces any earlier show responder.
        onShowReq = req
        // If the page is already visible, show fires at once rather than waiting for the next
        // visibility change.
        if (jsContainer?.isVisible == true) {
            invokeOnShow()
        }
    }

    private fun invokeOnShow() {
        onShowReq?.let {
            it.completeWithParamMap(0, null, mapOf("isFirstShow" to isFirstShow))
            // Cleared only after a stored responder completes, so visibility changes before
            // registration leave it true: the first reported show says true, later ones false.
            if (isFirstShow) {
                isFirstShow = false
            }
        }

    }

    override fun onVisibleChanged(isVisible: Boolean) {
        Logger.log("LifecycleEventAbility onVisibleChanged -> visible=${isVisible} isFirstShow=${isFirstShow}")
        if (isVisible) {
            invokeOnShow()
        } else {
            onHideReq?.completeWithCode(0)
        }
    }


    @AbilityMethodForJs(param = InvokeParam::class)
    fun registerLifecycleEventHide(req: JsCallbackResponder<InvokeParam>) {
        val callbackId = req.data.callback ?: return
        onHideReq = req
    }
}

/*
 * Implements the RN page's container abilities, and @AbilityMethodForJs binds each one to a JS
 * method name. Every method first passes the call to PatchProxy.proxy with its own numeric id and
 * returns early when the result isSupported. Otherwise, all but setAndroidSoftInputMode cast
 * jsContainer to RNContainerHost and call one host method. Every method except
 * getParamsWhenPreRender completes the responder right away. The nested @Keep param classes carry
 * the JS payloads for two of the methods.
 */
package com.ralsavex.module.rn.ability

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import app.rn.container.host.RNContainerHost
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder

/**
 *  RN容器相关的JS能力
 */
@AbilityGroupForRN
class RNContainerAbility : AbsAbility() {

    /**
     * 首屏渲染开始
     *
     * @param req 请求
     */
    @AbilityMethodForJs(name = "rn_firstScreenRenderStart", param = InvokeParam::class)
    public fun firstScreenRenderStart(req: JsCallbackResponder<InvokeParam>) {
        // Throws ClassCastException if jsContainer is null or not an RNContainerHost; the same cast
        // is used in the other container methods.
        if (PatchProxy.proxy(arrayOf<Any>(req), this, changeQuickRedirect, false, 23434, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE).isSupported) {
            // When the proxy handles the call, neither the host nor the responder is touched here.
            return
        }
        (jsContainer as RNContainerHost).onPause()
        // Completion is sent only after onPause returns, so an exception from the cast or the host
        // leaves the JS call without a reply.
        req.complete()
    }

    /**
     * 大概就是告诉RN容器，此时RN已经渲染完此页面！
     *
     * @param req 请求
     */
    @AbilityMethodForJs(name = "rn_firstScreenRenderFinished", param = InvokeParam::class)
    public fun firstScreenRenderFinished(req: JsCallbackResponder<InvokeParam>) {
        if (PatchProxy.proxy(arrayOf<Any>(req), this, changeQuickRedirect, false, 23435, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE).isSupported) {
            return
        }
        (jsContainer as RNContainerHost).reload()
        req.complete()
    }

    /**
     * react组件componentDidMount时，通知RN容器！
     *
     * @param req 请求
     */
    @AbilityMethodForJs(name = "rn_reactComponentDidMount", param = InvokeParam::class)
    public fun reactComponentDidMount(req: JsCallbackResponder<InvokeParam>) {
        if (PatchProxy.proxy(arrayOf<Any>(req), this, changeQuickRedirect, false, 23433, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE).isSupported) {
            return
        }
        (jsContainer as RNContainerHost).onDestroyView()
        req.complete()
    }

    /**
     * 预渲染时，JS获取当前页面入参！
     *
     * @param req 请求
     */
    @AbilityMethodForJs(name = "rn_getParamsWhenPreRender", param = InvokeParam::class)
    public fun getParamsWhenPreRender(req: JsCallbackResponder<InvokeParam>) {
        // Unlike the other methods, this one never calls req.complete(); it hands the responder
        // itself to addInvokeListener, so any reply to JS goes through the host.
        if (PatchProxy.proxy(arrayOf<Any>(req), this, changeQuickRedirect, false, 23436, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE).isSupported) {
            return
        }
        (jsContainer as RNContainerHost).addInvokeListener(req)
    }

    /**
     * JS获取原生属性！
     *
     * @param req 请求
     */
    @AbilityMethodForJs(name = "rn_getNativeProps", param = InvokeParam::class)
    public fun getNativeProps(req: JsCallbackResponder<InvokeParam>) {
        // Takes no data from the host: it only removes this request from the host's invoke
        // listeners and then completes it.
        if (PatchProxy.proxy(arrayOf<Any>(req), this, changeQuickRedirect, false, 23439, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE).isSupported) {
            return
        }
        (jsContainer as RNContainerHost).removeInvokeListener(req)
        req.complete()
    }

    /**
     * JS发生异常时，将异常信息交给RN容器！
     *
     * @param req 请求
     */
    @AbilityMethodForJs(name = "rn_jsExceptionMessage", param = JsExceptionMessageParam::class)
    public fun jsExceptionMessage(req: JsCallbackResponder<JsExceptionMessageParam>) {
        // The message and type fields are not read here; the whole responder is registered through
        // addJsErrorListener and then completed at once.
        if (PatchProxy.proxy(arrayOf<Any>(req), this, changeQuickRedirect, false, 23438, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE).isSupported) {
            return
        }
        (jsContainer as RNContainerHost).addJsErrorListener(req)
        req.complete()
    }

    /**
     * 按JS传入的模式设置宿主Activity的软键盘模式，默认adjustResize！
     *
     * @param req 请求
     */
    @AbilityMethodForJs(name = "rn_setAndroidSoftInputMode", param = SoftInputModeParams::class)
    public fun setAndroidSoftInputMode(req: JsCallbackResponder<SoftInputModeParams>) {
        if (PatchProxy.proxy(arrayOf<Any>(req), this, changeQuickRedirect, false, 23437, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null anywhere in the container, host or activity chain leaves activity null, and then
        // setSoftInputMode is skipped while the request still completes.
        val activity: Activity? = jsContainer?.jsContainerHost?.getHostActivity()
        val mode = req.data.mode
        // Matching is exact and case-sensitive: "adjustPan" maps to SOFT_INPUT_ADJUST_PAN, while
        // "AdjustPan" or any other unlisted value falls through to SOFT_INPUT_ADJUST_RESIZE.
        val inputMode = when (mode) {
            "adjustPan" -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            "adjustNothing" -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            else -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        activity?.window?.setSoftInputMode(inputMode)
        req.complete()
    }

    @Keep
    class JsExceptionMessageParam(
            val message: String,
            val type: String
    ) : InvokeParam() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    @Keep
    data class SoftInputModeParams(
            val mode: String
    ) : InvokeParam() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Lets web and React Native pages take over the back key: a page registers its responder with
 * setPageBackAction, and when the container calls onBackMayBeIntercept, that stored responder is
 * told about the press and the back action is consumed. The shared request field alone decides
 * whether a back press is intercepted, until cancelPageBackAction clears it.
 */
package app.bridge.back

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder
import webcontainer.ability.BackInterceptor

@AbilityGroupForRN
@AbilityGroupForWeb
class PageBackAbility : AbsAbility(), BackInterceptor {

    /**
     * Null means back presses pass through; a second setPageBackAction call replaces the earlier
     * responder.
     */
    var request: JsCallbackResponder<InvokeParam>? = null

    @AbilityMethodForJs(param = InvokeParam::class)
    fun setPageBackAction(req: JsCallbackResponder<InvokeParam>) {
        // When a patch redirect is set and supports this method, PatchProxy runs it instead and
        // the body below is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(req), this, changeQuickRedirect, false, 25448, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE)
                .isSupported) {
            return
        }
        this.request = req
        req.respondSuccess()
    }

    @AbilityMethodForJs(param = InvokeParam::class)
    fun cancelPageBackAction(req: JsCallbackResponder<InvokeParam>) {
        if (PatchProxy.proxy(arrayOf<Any?>(req), this, changeQuickRedirect, false, 25449, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE)
                .isSupported) {
            return
        }
        request = null
        req.respondSuccess()
    }

    override fun onBackMayBeIntercept(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25450, arrayOf<Class<*>>(), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The request is not cleared here, so every later back press responds to the same page
        // callback again and is consumed as well.
        request?.let {
            // 点击了返回按钮
            it.respond("0", "点击返回键回调")
            return true
        }
        return false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

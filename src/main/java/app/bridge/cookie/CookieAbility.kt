/*
 * Answers a bridge call from web or React Native pages with the current cookie string, read from
 * the cookie delegate in the shared plugin configuration and returned under the data key "cookie"
 * with result code "0".
 */
package app.bridge.cookie

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder
import webview.plugin.PluginConfigHolder

@AbilityGroupForRN
@AbilityGroupForWeb
class CookieAbility : AbsAbility() {

    @AbilityMethodForJs(param = InvokeParam::class)
    fun getCookie(req: JsCallbackResponder<InvokeParam>) {
        if (PatchProxy.proxy(arrayOf<Any?>(req), this, changeQuickRedirect, false, 25451, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE)
                .isSupported) {
            return
        }
        req.respondWithData("0", "获取成功", "cookie", PluginConfigHolder.getDelegateSet().cookieDelegate.getCookie())
    }

    companion object {
        /**
         * While this stays null, PatchProxy reports each call as unsupported and the method runs
         * its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

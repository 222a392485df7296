/*
 * Lets a page ask whether a bridge method exists. hasSupportFeature looks the method name up in
 * the calling container and replies with status "0" and a one-entry map. In that map, code is "1"
 * when the name is found and "-1" otherwise.
 */
package app.bridge.support

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.kraken.container.AbilityGroupForKraken
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder

/**
 * 判断能力的支持性
 */
@AbilityGroupForWeb
@AbilityGroupForRN
@AbilityGroupForKraken
class SupportAbility : AbsAbility() {
    @AbilityMethodForJs( param = SupportParams::class )
    fun hasSupportFeature(req: JsCallbackResponder<SupportParams>) {
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 25618, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null method skips the let, so the comparison with true is false and code becomes "-1".
        // A name for which containsAbilityMethod returns true gives "1".
        val code = if (req.data.method?.let { req.jsContainer.containsAbilityMethod(it) } == true) {
            "1"
        } else {
            "-1"
        }
        req.completeWithStringParamMap("0", null, HashMap<String, String>(1).apply { put("code", code) })
    }

    data class SupportParams(val method: String?) : InvokeParam()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Opens an http link in an outside app for web and Kraken pages. openUrlInSysBrower checks the URL
 * with UrlUtils.isHttpUrl, sends a passing URL as the data of an ACTION_VIEW intent through
 * hostActivity and replies "0". When the check fails it replies "-1" without starting anything.
 */
package app.bridge.intent

import android.content.Intent
import android.net.Uri
import app.analytics.newIntentWithAction
import app.common.util.UrlUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.kraken.container.AbilityGroupForKraken
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder

/**
 * 用系统浏览器打开链接
 *
 */
@AbilityGroupForKraken
@AbilityGroupForWeb
class UrlOpenAbility : AbsAbility() {
    @AbilityMethodForJs( param = UrlParam::class)
    fun openUrlInSysBrower(req: JsCallbackResponder<UrlParam>) {
        // As in the other abilities, a patch redirect that supports this call replaces the whole
        // body.
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 25640, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE).isSupported) {
            return
        }
        if (UrlUtils.isHttpUrl(req.data.url)) {
            val intent = newIntentWithAction(Intent.ACTION_VIEW)
            intent.data = Uri.parse(req.data.url)
            // When hostActivity is null the safe call skips the launch, and the reply below is
            // still sent.
            hostActivity?.startActivity(intent)
            req.completeWithStringMessage("0", "调用成功")
        } else {
            req.completeWithStringMessage("-1", "url格式错误")
        }
    }

    data class UrlParam(
        @field:AbilityRequiredFiled
        val url: String
    ) : InvokeParam()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

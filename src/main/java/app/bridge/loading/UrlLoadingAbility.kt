/*
 * Lets a web page close the container's loading indicator for a given style. Only style "1" is
 * handled, and any other style is refused with code "-1". Before hideLoading is called, the host
 * is checked for an indicator of that style that is currently shown.
 */
package app.bridge.loading

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class UrlLoadingAbility : WebContainerBridge() {

    @AbilityMethodForWeb(param = UrlStyleParam::class)
    fun closeUrlCtrLoadingWithStyle(req: LegacyAbility<UrlStyleParam>) {
        if (PatchProxy.proxy(arrayOf<Any?>(req), this, changeQuickRedirect, false, 25458, arrayOf<Class<*>>(LegacyAbility::class.java), Void.TYPE).isSupported) {
            return
        }
        val style = req.param.style
        if ("1" == style) {
            val host = host
            // A missing host or an already hidden indicator is not treated as an error, and the
            // call still responds with success.
            if (host != null && host.isLoadingShown(style)) {
                host.hideLoading(style)
            }
            req.respondSuccess()
        } else {
            req.respond("-1", "不支持的style")
        }
    }

    /**
     * The annotation marks style as a required field of this call's parameters.
     */
    class UrlStyleParam(@field:AbilityRequiredFiled val style: String) : InvokeParam() {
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

/*
 * Opens the soft keyboard for the web container's WebView at a page's request. It first gives the
 * WebView focus and then asks the system InputMethodManager to show input for that view.
 */
package app.bridge.keyboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import webcontainer.ability.AbilityInvokeParam
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class SoftInputAbility : WebContainerBridge() {

    @AbilityMethodForWeb(param = AbilityInvokeParam::class)
    fun showSoftInput(req: PlainLegacyAbility<AbilityInvokeParam>) {
        if (PatchProxy.proxy(arrayOf<Any?>(req), this, changeQuickRedirect, false, 25457, arrayOf<Class<*>>(PlainLegacyAbility::class.java), Void.TYPE)
                .isSupported) {
            return
        }
        // When there is no WebView, the method returns without sending any response to the page.
        val webView = webContainer.webView ?: return
        // InputMethodManager shows input for the view that holds focus, so focusing first lets the
        // following call take effect.
        webView.requestFocus()
        val imm: InputMethodManager = webView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(webView, 0)
        req.respondSuccess()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

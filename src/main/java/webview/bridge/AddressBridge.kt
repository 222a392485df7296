/*
 * Registers a web-callable chooseAddress ability that shows a red toast and reports success back
 * to the page without reading its parameters or picking any address.
 */
package webview.bridge

import app.toast.ToastStyle
import app.toast.ToastUtils
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

/**
 * Marks this class as a group of abilities the web container exposes to pages.
 */
@AbilityGroupForWeb
class AddressBridge : WebContainerBridge() {
    /**
     * param names the class that the page's arguments are bound to.
     */
    @AbilityMethodForWeb(param = SlideCompleteParams::class)
    fun chooseAddress(req: LegacyAbility<SlideCompleteParams>) {
        ToastUtils.makeAppText("调用了setTitle", ToastStyle.redStyle).show()
        // Replies success to the page with no data.
        req.callbackSuccess()
    }

    data class SlideCompleteParams(val isSuccess: String?,
                                   val tip: String?) : InvokeParam()
}

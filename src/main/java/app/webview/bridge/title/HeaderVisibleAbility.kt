/*
 * Lets web content show or hide the container's title bar through a bridge call. setHeaderVisible
 * reads the required visible string from ButtonParam, sets the title bar's visibility and
 * completes the request, unless PatchProxy, checked first with changeQuickRedirect, reports the
 * call as supported.
 */
package app.webview.bridge.title

import android.view.View
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
public class HeaderVisibleAbility : WebContainerBridge(){

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }


    @AbilityMethodForWeb(param = ButtonParam::class)
    public fun setHeaderVisible(req: LegacyAbility<ButtonParam>){
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 25594, arrayOf(LegacyAbility::class.java), Void.TYPE).isSupported) {
            return
        }
        // Only "0" hides the bar, using GONE so it also gives up its layout space. "1" and any
        // other value show it. When titleBar is null nothing changes, but the request still
        // completes.
        when (req.data.visible) {
            "1" -> req.webContainer.titleBar?.visibility = View.VISIBLE
            "0" -> req.webContainer.titleBar?.visibility = View.GONE
            else -> req.webContainer.titleBar?.visibility = View.VISIBLE
        }
        req.complete()
    }


    data class ButtonParam(
        @AbilityRequiredFiled
        val visible: String
    ) : InvokeParam() {
        companion object {
            @JvmField
            var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        }
    }
}

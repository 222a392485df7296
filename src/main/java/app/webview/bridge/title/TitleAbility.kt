/*
 * Handles two bridge calls from web content about the container's header. setNativeTitle copies
 * the required title string onto both the title bar and the outer title bar. setNeedHiddenClose
 * turns a string flag into a boolean for the close button. Each method first lets PatchProxy
 * decide whether to skip its body, then acts on req.webContainer and ends with req.complete().
 */
package app.webview.bridge.title

import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
public class TitleAbility : WebContainerBridge() {

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    data class TitleParam(
        @AbilityRequiredFiled
        val title: String
    ) : InvokeParam() {
        companion object {
            @JvmField
            var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        }
    }


    data class NeedHiddenCloseParam(
        val needHidden: String?,
    ) : InvokeParam() {
        companion object {
            @JvmField
            var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        }
    }

    @AbilityMethodForWeb(param = TitleParam::class)
    public fun setNativeTitle(req: LegacyAbility<TitleParam>){
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 25581, arrayOf(LegacyAbility::class.java), Void.TYPE).isSupported) {
            return
        }
        // Either bar may be null, and each safe call skips only that bar, so the title still
        // reaches whichever bar exists.
        req.webContainer.titleBar?.setTitle(req.data.title)
        req.webContainer.outerTitleBar?.setTitle(req.data.title)
        req.complete()
    }

    @AbilityMethodForWeb(param = NeedHiddenCloseParam::class)
    public fun setNeedHiddenClose(req: LegacyAbility<NeedHiddenCloseParam>){
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 25582, arrayOf(LegacyAbility::class.java), Void.TYPE).isSupported) {
            return
        }
        val needHidden = req.data.needHidden
        // Only the exact string "1" hides the close button. null, "0" or any other value passes
        // false.
        req.webContainer.setNeedHiddenCloseBtn(needHidden == "1")
        req.complete()
    }
}

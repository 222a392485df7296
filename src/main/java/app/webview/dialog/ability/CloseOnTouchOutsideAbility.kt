/*
 * Lets a web page in a dialog choose whether touching outside the dialog closes it. The method
 * finds two possible targets: the DialogStyleLayout above the container, and a
 * WebContainerProvider in the shared companion set whose container has the same uniqueId. It
 * changes whichever targets it finds, and fails only when neither is present. The "enabled"
 * parameter must be "0" or "1"; any other value completes the request with an error.
 */
package app.webview.dialog.ability

import androidx.collection.ArraySet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import app.container.WebContainerProvider
import app.webview.dialog2.DialogStyleLookup
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class CloseOnTouchOutsideAbility : WebContainerBridge() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 兼容代理集合，按容器uniqueId与调用closeOnTouchOutside的容器匹配
         */
        private val compatDelegates: ArraySet<WebContainerProvider> = ArraySet()
    }

    /**
     * 设置当前窗口点击外部可关闭
     */
    @AbilityMethodForWeb(param = EnabledParam::class)
    fun closeOnTouchOutside(req: PlainLegacyAbility<EnabledParam>) {
        // When the patch proxy reports the call as supported, it has already handled the call, so
        // the method returns without touching the dialog.
        if(PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 27253, arrayOf(PlainLegacyAbility::class.java), Void.TYPE).isSupported) {
            return
        }
        val layout = DialogStyleLookup.findDialogStyleLayout(req.webContainer)
        // Takes the first delegate whose container has the request's uniqueId; the result is null
        // when nothing in the set matches.
        val webContainerProvider: WebContainerProvider? = compatDelegates.firstOrNull {
            it.getContainer()?.uniqueId == req.webContainer.uniqueId
        }
        // Either target is enough; the call fails with -1 only when both are missing.
        if (layout ==null && webContainerProvider== null) {
            req.completeWithMessage(-1,"当前环境不是弹窗，本方法不支持")
            return
        }
        // Only the exact strings "0" and "1" are accepted; a value such as "true" goes to the
        // error branch and leaves both targets unchanged.
        when (req.param.enabled) {
            "0" -> {
                // The ?. calls apply the change to whichever target was found, and both are
                // updated when both exist.
                layout?.outsideTouchable =false
                webContainerProvider?.setActive(false)
                req.complete2()
            }
            "1" -> {
                layout?.outsideTouchable=true
                webContainerProvider?.setActive(true)
                req.complete2()
            }
            else -> {
                req.completeWithMessage(-1, "不能识别的enabled类型：${req.param.enabled}")
            }
        }
    }

    class EnabledParam(
        @field:AbilityRequiredFiled
        val enabled:String
    ): InvokeParam()
}

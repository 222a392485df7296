/*
 * Lets web and React Native pages copy text to the system clipboard. copyTextToClipBoard takes the
 * host activity and gets a ClipboardManager through getClipboardManager. It sets a plain-text clip
 * from clipText and answers with code 0 on success, or -1 when the manager is missing or setting
 * the clip throws.
 */
package app.bridge.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder

/**
 * 剪切板
 *
 */
@AbilityGroupForRN
@AbilityGroupForWeb
class ClipboardAbility : AbsAbility() {
    private fun getClipboardManager(context: Context): ClipboardManager? {
        // If a patch redirect is installed in changeQuickRedirect and supports this call, its
        // result is returned instead of running the body below.
        val patchProxy = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 25633, arrayOf<Class<*>>(Context::class.java), ClipboardManager::class.java)
        if (patchProxy.isSupported) {
            return patchProxy.result as ClipboardManager?
        }
        // The safe cast gives null instead of throwing when the service is not a ClipboardManager,
        // so the caller can answer -1.
        return context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    }

    @AbilityMethodForJs( param = ClipParams::class)
    fun copyTextToClipBoard(req: JsCallbackResponder<ClipParams>) {
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 25632, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE).isSupported) {
            return
        }
        // Without a host activity the method returns before any completeWithMessage call, so the
        // request gets no reply.
        val context = hostActivity as Context? ?: return
        val manager = getClipboardManager(context)
        if (manager != null) {
            try {
                manager.setPrimaryClip(ClipData.newPlainText(null, req.data.clipText))
                req.completeWithMessage(0, "复制成功")
            } catch (e: Exception) {
                req.completeWithMessage(-1, "复制异常")
                e.printStackTrace()
            }
        } else {
            req.completeWithMessage(-1, "复制异常")
        }
    }

    class ClipParams(
        @field:AbilityRequiredFiled
        val clipText: String?
    ) : InvokeParam()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

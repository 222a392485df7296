/*
 * Opens another app from a web page. callApp turns the request URL into a browsable ACTION_VIEW
 * intent, starts it from the host context in a new task and replies "0". Any exception is reported
 * as "-1" with installed set to "0".
 */
package app.bridge.intent

import android.content.Intent
import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge

/**
 * 跳转到另一个app
 *
 */
@AbilityGroupForWeb
class AppCallAbility : WebContainerBridge() {
    @AbilityMethodForWeb( param = App::class)
    fun callApp(req: PlainLegacyAbility<App>) {
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 25634, arrayOf<Class<*>>(PlainLegacyAbility::class.java), Void.TYPE).isSupported) {
            return
        }
        try {
            val uri = Uri.parse(req.data.url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing component and selector leaves only the URI and the BROWSABLE category to
            // decide which app handles the intent.
            intent.component = null
            intent.selector = null
            // NEW_TASK lets the start succeed even when hostContext is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            req.hostContext.startActivity(intent)
            req.completeWithStringMessage("0", "跳转成功")
        } catch (e: Exception) {
            e.printStackTrace()
            val ex = "Exception: $e"
            // Every exception lands here and is reported as not installed, for example
            // ActivityNotFoundException when no app handles the URI.
            req.completeWithInstallState("-1", "未安装", "installed", "0")
        }
    }

    data class App(
        @field:AbilityRequiredFiled
        val url: String
    ) : InvokeParam()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

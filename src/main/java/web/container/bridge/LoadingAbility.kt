/*
 * Asks the host to show its loading effect when loadingStyle is 1, reading the value from the URL
 * or else from the bound arguments.
 */
package web.container.bridge

import android.net.Uri
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import webcontainer.ability.WebContainerBridge

/**
 * loading加载效果
 */
@AbilityGroupForWeb
internal class LoadingAbility : WebContainerBridge() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onBindArguments(uri: Uri, arguments: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(uri, arguments),
                this,
                changeQuickRedirect,
                false,
                25607,
                arrayOf(Uri::class.java, Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Unlike the other abilities here, this uses the plain Uri.getQueryParameter, so the
        // parameter name's case must match exactly.
        val loadingStyle = uri.getQueryParameter("loadingStyle") ?: arguments?.getString("loadingStyle")
        if ("1" == loadingStyle) {
            // Without a host, nothing is shown; any other value, or no value, also shows nothing.
            host?.showLoading(loadingStyle)
        }
    }
}

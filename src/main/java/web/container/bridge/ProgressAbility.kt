/*
 * Turns the container's loading progress bar on or off based on hiddenProgress, taken from the URL
 * (name matched case-insensitively) or else from the bound arguments.
 */
package web.container.bridge

import android.net.Uri
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import app.common.util.getQueryParameterIgnoreCase
import webcontainer.ability.WebContainerBridge

/**
 * 进度条
 */
@AbilityGroupForWeb
internal class ProgressAbility : WebContainerBridge() {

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
                25605,
                arrayOf(Uri::class.java, Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        var hiddenProgress = uri.getQueryParameterIgnoreCase("hiddenProgress")
        if (hiddenProgress == null) {
            hiddenProgress = arguments?.getString("hiddenProgress")
        }
        // Only the exact value 1 hides the bar. A value of 0, any other value or a missing
        // parameter turns it on, so every bind sets the state again.
        webContainer.setProgressEnable("1" != hiddenProgress)
    }
}

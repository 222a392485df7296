/*
 * Sets the native title text from nativeTitle, taken from the URL (name matched
 * case-insensitively) or else from the bound arguments. The title is left unchanged when neither
 * source has the parameter.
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
 * 页面标题
 */
@AbilityGroupForWeb
internal class NativeTitleAbility : WebContainerBridge() {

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
                25608,
                arrayOf(Uri::class.java, Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        var nativeTitle = uri.getQueryParameterIgnoreCase("nativeTitle")
        if (nativeTitle == null) {
            nativeTitle = arguments?.getString("nativeTitle")
        }
        if (nativeTitle == null) {
            return
        }
        // The title bar and the outer title bar both get the same text; each is skipped if the
        // container does not have it.
        webContainer.titleBar?.setTitle(nativeTitle)
        webContainer.outerTitleBar?.setTitle(nativeTitle)
    }

}

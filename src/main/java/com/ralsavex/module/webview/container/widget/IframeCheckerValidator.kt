/*
 * Acts as a callback that takes a target url and its ValidateResult and shows the domain-forbidden
 * dialog for the layout's host and web view; it does nothing when the layout has no host.
 */
package com.ralsavex.module.webview.container.widget

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.whitelist.ValidateResult
import app.webview.download.DomainForbiddenGuard

internal class IframeCheckerValidator(private val layout: WebContainerLayout) :
    (String, ValidateResult) -> Unit {

    override fun invoke(targetUrl: String, result: ValidateResult) {
        // If PatchProxy reports this method as supported, the body below is skipped.
        PatchProxy.proxy(
            arrayOf(targetUrl, result),
            this,
            changeQuickRedirect,
            false,
            26732,
            arrayOf(String::class.java, ValidateResult::class.java),
            Void.TYPE
        ).also { if (it.isSupported) return }

        val host = layout.host
        if (host != null) {
            DomainForbiddenGuard.showDomainForbiddenDialog(
                host,
                layout.webView,
                targetUrl,
                result,
                null
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

package com.ralsavex.module.webview.container.widget

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.webview.callback.DeprecatedWebHost
import app.webview.download.BuryingPointUtils
import app.webview.download.InstanceHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.cookie.WebCookieManager
import kotlin.jvm.internal.Ref

internal class InvokeNextCallback(
    private val layout: WebContainerLayout,
    private val nonNullHost: DeprecatedWebHost,
    private val safeUrl: Ref.ObjectRef<String>,
    private val methodType: String,
    private val onNext: (String) -> Unit,
    private val setCookie: Boolean,
    private val uri: Uri?,
    private val appendUrl: Boolean,
    private val appendUrlQueryParams: Boolean
) : () -> Unit {

    override fun invoke() {
        val patchChecker = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26756, arrayOf(), Any::class.java)
        if (patchChecker.isSupported) {
            return
        }
        runStep()
    }

    private fun runStep() {
        val patchChecker = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26755, arrayOf(), Void.TYPE)
        if (patchChecker.isSupported) {
            return
        }
        // Prefers the layout's own context when it is a FragmentActivity, otherwise falls back to
        // the host's activity; as typed, the result may still be null.
        var activity: Context? = layout.context?.takeIf { it is FragmentActivity } ?: nonNullHost.getHostActivity()
        if (safeUrl.element!!.startsWith("chrome://")) {
            BuryingPointUtils.trackEvent("ZHUANZHUANM", "webViewLoadUrl", "url", safeUrl.element, "andr_method", methodType)
            onNext(safeUrl.element!!)
        } else if (isLocalJumpUrl(activity, safeUrl.element, layout.url)) {
            return
        } else {
            if (setCookie) {
                // uri must be non-null whenever setCookie is true, or this throws.
                WebCookieManager.getInstance().syncCookie(layout.context, safeUrl.element, uri!!)
            }
            if (appendUrl && appendUrlQueryParams) {
                // Order matters: handleUrl receives the already appended url, and both writes go
                // back into the shared Ref before tracking and onNext.
                safeUrl.element = layout.appendTT2Url(uri!!.host ?: "", safeUrl.element!!)
                safeUrl.element = WebContainer.getWebProvider().webDelegate.handleUrl(nonNullHost, safeUrl.element!!)
            }
            BuryingPointUtils.trackEvent("ZHUANZHUANM", "webViewLoadUrl", "url", safeUrl.element, "andr_method", methodType)
            layout.checkUrlInvalidInJava(safeUrl.element)
            onNext(safeUrl.element!!)
        }
    }

    private fun isLocalJumpUrl(
        hostActivity: Context?,
        possibleJumpUrl: String?,
        reason: String?
    ): Boolean {
        // Non-http(s) urls are handed to an external app; true means the url was consumed here
        if (InstanceHolder.localJump(hostActivity, possibleJumpUrl, reason)) {
            return true
        }
        return false
    }

    companion object {
        //region patch
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        //endregion
    }
}

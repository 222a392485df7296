/*
 * Describes one prefetch rule: a page URL pattern with required query values, plus the request
 * templates to send for it. match decides whether a loaded web URL fits the rule. It compares
 * host, path and fragment, each normalized through PrefetchUtils, and then the listed query
 * values. hasMatchRequest checks whether a given request could have been built from one of the
 * templates. Both methods first let a Robust patch held in changeQuickRedirect take over the call.
 */
package com.ralsavex.module.webview.prefetch

import android.net.Uri
import androidx.annotation.Keep
import app.prefetch.PrefetchRequest2
import app.webview.download.UrlUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.prefetch.PrefetchUtils.normalizeFragment
import com.ralsavex.module.webview.prefetch.PrefetchUtils.normalizeHost
import com.ralsavex.module.webview.prefetch.PrefetchUtils.normalizePath

@Keep
class PrefetchUrlItem(
    val requests: List<RequestTemplate>? = null,
    val url: String? = null,
    val urlQuery: Map<String, String>? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun hasMatchRequest(request: PrefetchRequest2): Boolean {
        if (PatchProxy.isSupport(
                arrayOf(request),
                this,
                changeQuickRedirect,
                false,
                27364,
                arrayOf(PrefetchRequest2::class.java),
                Boolean::class.javaPrimitiveType
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf(request),
                this,
                changeQuickRedirect,
                false,
                27364,
                arrayOf(PrefetchRequest2::class.java),
                Boolean::class.javaPrimitiveType
            ) as Boolean
        }
        // Without a pattern URL or any template nothing can match, so the result is false before
        // any template is converted.
        if (url.isNullOrBlank() || requests.isNullOrEmpty()) {
            return false
        }
        // Each template is rebuilt from the request's own query parameters, read by their Ajax key
        // names, and must give a request equal to the given one. A template with a blank url
        // converts to null and so never matches.
        return requests.any {
            request == it.convertToModel(
                request.queryParams,
                true
            )
        }
    }

    /**
     * 匹配指定url是否满足当前预置请求
     * @param webUrl String?
     * @return Boolean
     */
    fun match(webUrl: String?): Boolean {
        if (PatchProxy.isSupport(
                arrayOf(webUrl),
                this,
                changeQuickRedirect,
                false,
                27363,
                arrayOf(String::class.java),
                Boolean::class.javaPrimitiveType
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf(webUrl),
                this,
                changeQuickRedirect,
                false,
                27363,
                arrayOf(String::class.java),
                Boolean::class.javaPrimitiveType
            ) as Boolean
        }
        if (webUrl == null) {
            return false
        }
        val prefetchUrl = url ?: return false

        val uri = Uri.parse(prefetchUrl)
        val targetUri = Uri.parse(webUrl)

        // 1. 判断host是否一致
        val itemHost = uri.normalizeHost()
        val urlHost = targetUri.normalizeHost()
        // Hosts of the form m7.shop.example are folded to m.shop.example first. Two URLs that both
        // lack a host both give null, so they pass this step.
        if (itemHost != urlHost) {
            return false
        }

        // 2. 判断path是否一致
        val itemPath = uri.normalizePath()
        val urlPath = targetUri.normalizePath()
        // Paths are compared with one trailing slash dropped, so /item/ and /item agree.
        if (itemPath != urlPath) {
            return false
        }

        val itemFragment = uri.normalizeFragment()
        val urlFragment = targetUri.normalizeFragment()
        // Fragments are compared only up to their own '?', so #/detail?id=3 and #/detail agree.
        if (itemFragment != urlFragment) {
            return false
        }

        // 3. 判断query是否都一致
        if (!urlQuery.isNullOrEmpty()) {
            val query = UrlUtils.parseQuery(targetUri)
            urlQuery.forEach { (key, value) ->
                if (!key.isNullOrBlank()) {
                    if ((value ?: "") != (query[key] ?: "")) {
                        return false
                    }
                }
            }
        }

        return true
    }
}

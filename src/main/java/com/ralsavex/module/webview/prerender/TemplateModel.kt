/*
 * Describes a prerender template as a base URL plus the query values it requires. It builds and
 * caches the full page URL, and a render URL flagged for prerendering on top of that. match
 * decides whether a navigated URL belongs to the template. areEquivalent compares two templates.
 * The type constants tag records as permanent or temporary.
 */
package com.ralsavex.module.webview.prerender

import android.net.Uri
import androidx.annotation.Keep
import app.webview.download.UrlUtils
import app.webview.prerender.UriUtils

@Keep
class TemplateModel(
    val url: String? = null,
    val mode: String? = null,
    val urlQuery: Map<String, String>? = null,
    val describe: String? = null,
    val name: String? = null,
) {

    /**
     * Filled on first read by the getters below and not reset afterwards.
     */
    private var originalUrl: String? = null
    private var renderUrl: String? = null

    private fun generateOriginalUrl(): String {
        val urlParams = urlQuery
        return if (urlParams == null) {
            url.orEmpty()
        } else {
            UrlUtils.appendParams(url.orEmpty(), urlParams)
        }
    }

    val templateOriginalUrl: String
        get() {
            return originalUrl ?: generateOriginalUrl().also {
                originalUrl = it
            }
        }

    /**
     * Builds on the original URL, template query included, and appends isPreRender=1 and
     * isGoBack=1.
     */
    private fun generateRenderUrl(): String {
        return UrlUtils.appendParams(
            templateOriginalUrl,
            mutableMapOf(
                "isPreRender" to "1",
                "isGoBack" to "1"
            )
        )
    }

    val templateRenderUrl: String
        get() {
            return renderUrl ?: generateRenderUrl().also {
                renderUrl = it
            }
        }

    fun isValid(): Boolean {
        return !url.isNullOrBlank()
    }

    /**
     * Host, trimmed path and trimmed fragment must match exactly. After that, each non-blank
     * template key must equal the target's value, and extra target parameters are ignored. For
     * example, template a.com/p with {id=1} matches a.com/p?id=1&x=2 but not a.com/p?id=2.
     */
    fun match(targetUrl: String?): Boolean {
        if (targetUrl == null) return false
        url ?: return false
        val origin = Uri.parse(url)
        val target = Uri.parse(targetUrl)
        if (origin.host != target.host) {
            return false
        }
        val originPath = UriUtils.getTrimmedPath(origin)
        val targetPath = UriUtils.getTrimmedPath(target)
        if (originPath != targetPath) return false
        if (UriUtils.getTrimmedFragment(origin) != UriUtils.getTrimmedFragment(target)) return false

        if (urlQuery.isNullOrEmpty()) return true

        val targetQuery = UrlUtils.parseQuery(target)
        urlQuery.entries.forEach { (key, value) ->
            if (key.isBlank()) return@forEach
            // A key absent from the target compares as empty text.
            if ((value ?: "") != (targetQuery[key] ?: "")) return false
        }

        return true
    }

    override fun toString(): String {
        return "{url=$url, mode=$mode, urlQuery=$urlQuery, describe=$describe, name=$name}"
    }

    companion object {
        /**
         * Identical references, including two nulls, return true at once. Otherwise the urls must
         * be equal, and null and empty query maps count alike. The entry check runs one way only,
         * so keys that only the second map has are allowed.
         */
        fun areEquivalent(model1: TemplateModel?, model2: TemplateModel?): Boolean {
            if (model1 == model2) return true

            if (model1?.url != model2?.url) return false

            val urlQuery1 = model1?.urlQuery
            val urlQuery2 = model2?.urlQuery

            if ((urlQuery1.isNullOrEmpty()) && (urlQuery2.isNullOrEmpty())) {
                return true
            }

            if (urlQuery1.isNullOrEmpty() || urlQuery2.isNullOrEmpty()) {
                return false
            }

            return urlQuery1.entries.all { (key, value) ->
                urlQuery2[key] == value
            }
        }

        const val TYPE_PERMANENT = 1
        const val TYPE_TEMPORARY = 2
    }

}

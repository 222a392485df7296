/*
 * Describes a prefetch request by URL, HTTP method and optional body so that two requests can be
 * compared as keys. Equality does not look at the URL scheme or at parameter order. It compares
 * host, normalized path, method and the merged non-blank parameters. hashCode uses only host, path
 * and method, so equal requests always hash alike. queryParams, equals, hashCode and toString each
 * ask PatchProxy.proxy first and return its result when it reports support.
 */
package app.prefetch

import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.prefetch.PrefetchUtils.normalizePath
import app.webview.download.UrlUtils

class PrefetchRequest2(val url: String, method: String?, val body: Map<String, String?>?) {

    val method: String

    /**
     * A null method becomes "POST", so method is never null and equals can compare it directly.
     */
    init {
        if (method == null) {
            this.method = "POST"
        } else {
            this.method = method
        }
    }

    /**
     * Recomputed on every read. It parses the query of url, overlays the body entries (a body
     * value replaces a URL value under the same key), then drops null or blank values. Example: if
     * the URL yields a=1 and body is {a="2", c=null}, the result is {a=2}.
     */
    val queryParams: Map<String, String>
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 27373, arrayOf<Class<*>>(), Map::class.java)
            if (result.isSupported) {
                return result.result as Map<String, String>
            }
            val queryMapFromUrl = UrlUtils.parseQuery(Uri.parse(url)).toMutableMap<String, String?>()
            if (body != null) {
                queryMapFromUrl.putAll(body)
            }
            val queryNoBlank = mutableMapOf<String, String>()
            for (entry in queryMapFromUrl.entries) {
                val value = entry.value
                if (value.isNullOrBlank()) {
                    continue
                }
                queryNoBlank.put(entry.key, value)
            }
            return queryNoBlank
        }


    /**
     * Compares the cheaper fields first and returns false at the first difference. The parameter
     * maps must then have the same size and the same value for every key, in any order.
     */
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 27374, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        if (other !is PrefetchRequest2) {
            return false
        }
        val uri1 = Uri.parse(url)
        val uri2 = Uri.parse(other.url)
        if (uri1.host != uri2.host) {
            return false
        }
        if (uri1.normalizePath() != uri2.normalizePath()) {
            return false
        }
        if (method != other.method) {
            return false
        }

        val params1 = queryParams
        val params2 = other.queryParams

        // Equal sizes, plus every key of params1 being present in params2 with the same value,
        // means the two maps match exactly.
        if (params1.size != params2.size) {
            return false
        }
        for (param in params1) {
            val key = param.key
            val v1 = params1[key] ?: ""
            if (!params2.containsKey(key)) return false

            val v2 = params2[key] ?: ""
            if (v1 != v2) {
                return false
            }
        }
        return true
    }

    /**
     * Uses only host, normalized path and method, which equals also compares. Requests that differ
     * only in parameters therefore share a hash but still compare unequal.
     */
    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 27375, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        val uri = Uri.parse(url)
        return "${uri.host}#${uri.normalizePath()}#$method".hashCode()
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 27376, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return "{url='$url', body=$body, method='$method'}"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Rewrites a URL's query with extra parameters, either adding only keys that are absent or
 * replacing keys that are present. Both public methods parse with Uri, encode new pairs through
 * buildQuery and reassemble the pieces through buildUrl. A null or blank URL, or a null or empty
 * map, returns the URL unchanged.
 */
package app.share.util

import android.net.Uri
import androidx.annotation.RestrictTo
import java.net.URLEncoder

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object UrlUtils {
    /**
     * 追加查询参数, 如果参数key不存在, 才会追加到URL后面
     */
    fun appendQueryParams(url: String?, params: Map<String, String?>?): String? {
        if (url.isNullOrBlank() || params.isNullOrEmpty()) {
            return url
        }
        val uri = Uri.parse(url)
        val originalQuery = uri.encodedQuery
        val appendQuery = if (originalQuery.isNullOrEmpty()) {
            buildQuery(params)
        } else {
            // A key counts as present only if some part starts with "key=". So "x?a=1&b" with
            // {a:2, b:3, c:4} skips a, keeps b because bare "b" does not match, and gives
            // "x?a=1&b&b=3&c=4".
            val originalParts = originalQuery.split("&")
            val filteredParams = linkedMapOf<String, String?>()
            params.forEach { (key, value) ->
                val hasExistingValue = originalParts.any { part ->
                    part.startsWith("$key=")
                }
                if (!hasExistingValue) {
                    filteredParams[key] = value
                }
            }
            buildQuery(filteredParams)
        }
        if (originalQuery.isNullOrEmpty()) {
            return buildUrl(uri, appendQuery)
        }
        // When every key already existed, the original query is reassembled unchanged.
        if (appendQuery.isEmpty()) {
            return buildUrl(uri, originalQuery)
        }
        val mergedQuery = buildString {
            append(originalQuery)
            // This avoids writing "&&" when the original query already ends with "&".
            if (!originalQuery.endsWith("&")) {
                append("&")
            }
            append(appendQuery)
        }
        return buildUrl(uri, mergedQuery)
    }

    /**
     * 替换查询参数: 已有的同名参数被新值替换, 没有的追加到URL后面; 解析失败时返回null
     */
    fun replaceQueryParams(url: String?, params: Map<String, String?>?): String? {
        if (url.isNullOrBlank() || params.isNullOrEmpty()) {
            return url
        }
        return try {
            val uri = Uri.parse(url)
            val originalQuery = uri.encodedQuery
            // Both bare "key" and "key=..." parts are removed, and empty parts from "&&" or an
            // absent query are dropped. For example, "?a=1&b=2" with {a:"x y"} becomes
            // "b=2&a=x+y", so replaced keys move to the end.
            val keptParts = originalQuery.orEmpty().split("&").filter { part ->
                part.isNotEmpty() && params.keys.none { key -> part == key || part.startsWith("$key=") }
            }
            val mergedQuery = (keptParts + buildQuery(params)).joinToString("&")
            buildUrl(uri, mergedQuery)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 构建查询参数字符串
     */
    private fun buildQuery(params: Map<String, String?>): String {
        // A null value becomes an empty value ("k="), and URLEncoder uses form encoding, so a
        // space becomes "+".
        return params.map { (key, value) ->
            "${
                URLEncoder.encode(
                    key,
                    Charsets.UTF_8.name()
                )
            }=${URLEncoder.encode(value.orEmpty(), Charsets.UTF_8.name())}"
        }.joinToString("&")
    }

    /**
     * 构建URL字符串
     */
    private fun buildUrl(uri: Uri, query: String): String {
        val sb = StringBuilder()
        if (!uri.scheme.isNullOrEmpty()) {
            sb.append(uri.scheme).append(":")
        }
        if (uri.encodedAuthority != null) {
            sb.append("//").append(uri.encodedAuthority)
        }
        if (uri.encodedPath != null) {
            sb.append(uri.encodedPath)
        }
        // An empty query drops the "?" entirely, while the fragment is still kept after it.
        if (query.isNotEmpty()) {
            sb.append('?').append(query)
        }
        if (uri.encodedFragment != null) {
            sb.append("#").append(uri.encodedFragment)
        }
        return sb.toString()
    }
}

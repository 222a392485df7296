/*
 * Builds and reads URL query strings. appendParams merges new encoded parameters into a URL's
 * existing query and rebuilds the URL from its encoded parts. parseQuery turns a query into a map
 * of decoded values. When a name appears in both, the new value replaces the old one.
 */
package app.webview.download

import android.net.Uri
import android.text.TextUtils
import androidx.annotation.RestrictTo
import java.net.URLDecoder
import java.net.URLEncoder

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object UrlUtils {
    fun appendParams(url: String, params: Map<String, String?>?): String {
        // A blank URL, or null or empty params, returns the input unchanged.
        if (url.isBlank() || params.isNullOrEmpty()) return url

        val uri = Uri.parse(url)

        // keep the old query pairs whose names are not overridden by the new params
        val oldQueryList = uri.encodedQuery?.split("&")?.filter { pair ->
            val paramName = pair.split("=").firstOrNull()
            // Old names are compared in their raw encoded form, so an old a+b survives a new key
            // written as a b.
            !paramName.isNullOrEmpty() && !params.containsKey(paramName)
        }

        val newQuery = buildParamsKv(params)

        // Example: ?a=1&b=2 with params {b=3} keeps a=1, drops b=2, and yields a=1&b=3.
        val finalQuery = if (oldQueryList.isNullOrEmpty()) {
            newQuery
        } else {
            "${oldQueryList.joinToString("&")}&${newQuery}"
        }

        // Rebuilding from the encoded parts keeps existing escapes as they are instead of encoding
        // them twice.
        return buildString {
            if (!uri.scheme.isNullOrEmpty()) {
                append(uri.scheme)
                append(":")
            }
            if (uri.encodedAuthority != null) {
                append("//")
                append(uri.encodedAuthority)
            }
            if (uri.encodedPath != null) {
                append(uri.encodedPath)
            }
            if (finalQuery.isNotEmpty()) {
                append('?')
                append(finalQuery)
            }
            if (uri.encodedFragment != null) {
                append("#")
                append(uri.encodedFragment)
            }
        }
    }

    fun parseQuery(uri: Uri?): Map<String, String> {
        val ret = mutableMapOf<String, String>()
        uri ?: return ret

        val query = uri.encodedQuery.orEmpty()
        if (query.isNotEmpty()) query.split("&").forEach {
            val pair = it.split("=")
            // The split is on every equals sign, so a value containing = is dropped, and so is an
            // empty value such as a=.
            if (pair.size == 2 && !TextUtils.isEmpty(pair[0]) && !TextUtils.isEmpty(pair[1])) {
                // The first occurrence of a name wins, and a value that fails to decode is
                // skipped.
                if (!ret.containsKey(pair[0])) {
                    try {
                        ret[pair[0]] = URLDecoder.decode(pair[1], "utf-8")
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            } else if (pair.size == 1 && !ret.containsKey(pair[0]) && !TextUtils.isEmpty(pair[0])) {
                // A bare name such as flag maps to an empty string.
                ret[pair[0]] = ""
            }
        }

        return ret
    }

    private fun buildParamsKv(paramsKv: Map<String, String?>): String {
        // A null value is encoded as empty, giving k=, and URLEncoder turns spaces into +.
        return paramsKv.map { (k, v) ->
            "${URLEncoder.encode(k, Charsets.UTF_8.name())}=${URLEncoder.encode(v ?: "", Charsets.UTF_8.name())}"
        }.joinToString("&")
    }
}

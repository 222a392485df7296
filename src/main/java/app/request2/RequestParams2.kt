/*
 * Record of one request. Its id, URL, method and creation time are fixed. Its timeout, headers,
 * body, status and error are mutable and start at 0 or null.
 */
package app.request2

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class RequestParams2(
        val id: Long,
        val url: String,
        val method: String,
        val createTime: Long,
        var timeout: Long = 0L,
        var responseHeaders: Map<String, List<String>>? = null,
        var responseBody: String? = null,
        var statusCode: Int? = null,
        var errorMessage: String? = null,

        var requestHeaders: Map<String, List<String>>? = null,
        var requestBody: String? = null
)

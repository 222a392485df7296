/*
 * Generic response envelope filled by Gson: respCode 0 marks success, errMsg holds the server
 * message and respData the payload, while toString prints all three for logging.
 */
package com.ralsavex.module.webview.prerender

import androidx.annotation.Keep
import androidx.annotation.RestrictTo

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class PrerenderResp<T> {
    var respCode = 0

    var errMsg: String? = null

    var respData: T? = null

    override fun toString(): String {
        return StringBuilder()
                .append("respCode=").append(respCode)
                .append(", errMsg=").append(errMsg)
                .append(", respData=").append(respData)
                .toString()
    }
}

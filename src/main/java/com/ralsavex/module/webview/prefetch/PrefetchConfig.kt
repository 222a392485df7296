/*
 * Holds the prefetch switch, a platform value and the URL items, and tells whether any item
 * matches a request.
 */
package com.ralsavex.module.webview.prefetch

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.prefetch.PrefetchRequest2

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class PrefetchConfig {

    private val isOpenPrefetch: String? = null

    private val platform: String? = null

    private val urlItems: List<PrefetchUrlItem>? = null

    internal val isDebug: Boolean? = null

    /**
     * Prefetch is on only when isOpenPrefetch is exactly "1"; null or any other string means off.
     */
    fun getIsOpenPreRender(): Boolean = isOpenPrefetch == "1"

    internal fun getUrlItems() = urlItems

    /**
     * Stops at the first matching item; a null or empty list gives false.
     */
    internal fun hasMatchRequest(request: PrefetchRequest2): Boolean {
        if (urlItems.isNullOrEmpty()) {
            return false
        }
        urlItems.forEach {
            if (it.hasMatchRequest(request)) {
                return true
            }
        }
        return false
    }
}

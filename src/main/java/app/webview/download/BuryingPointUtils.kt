/*
 * Turns a flat vararg list of alternating keys and values into a map and passes it, with the page
 * and action types, to the web provider's tracker.
 */
package app.webview.download

import android.text.TextUtils
import app.common.log.Logger2
import com.ralsavex.module.webview.container.WebContainer

/**
 *  打点统计 乐高打点
 */
object BuryingPointUtils {
    fun trackEvent(pageType: String, actionType: String, vararg params: String?) {
        if (WebContainer.initialized) {
            // An odd count is only logged, and the loop below drops the last key.
            if (params.size % 2 == 1) {
                Logger2.logMessage("BuryingPointUtils invalid params length")
            }
        }

        var map: MutableMap<String, String> = HashMap()
        if (params.isNotEmpty()) {
            // Walks the list in pairs: for params a, 1, b the range 0 until 2 step 2 visits only
            // index 0, so b is ignored.
            for (i in 0 until params.size - 1 step 2) {
                val key = params[i]
                val value = params[i + 1]
                // A pair is skipped if its key or its value is null or empty.
                if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    map[key] = value
                }
                // Once the container is initialized, a key equal to uid in any letter case throws,
                // and nothing is tracked.
                if (WebContainer.initialized) {
                    if ("uid".equals(key, true)) {
                        throw RuntimeException("lego trace key 'uid' is sensitive, please replace with other key")
                    }
                }
            }
        }
        WebContainer.webProvider.tracker.track(pageType, actionType, map)
    }
}

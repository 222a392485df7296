package app.base.toolkit.util.export

import app.base.util.DpConverter
import app.base.util.UrlUtils

/**
 * Entry to the toolkit helpers, grouped by kind: [URL] for url queries and [DIMEN] for sizes.
 */
object ToolKit {

    @JvmField
    val URL = UrlKit()

    @JvmField
    val DIMEN = DimenKit()

    class UrlKit {
        /**
         * Appends [query] ("a=1" or "&a=1") to [url]: after "?" when the url has no query yet, after
         * "&" when it has one. A null url is handed back as it is.
         */
        fun appendQuery(url: String?, query: String?): String? {
            if (url == null) return null
            val q = query?.trimStart('&', '?')
            if (q.isNullOrEmpty()) return url
            return UrlUtils.appendQuery(url, q)
        }
    }

    class DimenKit {
        /** dp to px, rounded as the app's other converters round. */
        fun dp2px(dp: Float): Int = DpConverter.dp2px(dp)
    }
}

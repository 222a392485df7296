/*
 * Outcome of a prerender action: a success flag plus an optional message.
 */
package app.webview.prerender

class PrerenderResult(
        /**
         * 是否成功
         */
        val success: Boolean,
        /**
         * 描述
         */
        val message: String?
)

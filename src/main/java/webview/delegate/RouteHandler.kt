/*
 * Declares how a route string, with optional string extras, is opened from a Context.
 */
package webview.delegate

import android.content.Context

interface RouteHandler {
    fun openRoute(context: Context, route: String, extra: Map<String, String>?)
}

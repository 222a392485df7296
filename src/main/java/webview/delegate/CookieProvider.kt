/*
 * Extends CookieDelegate with a getter for the current cookie string, which may be null.
 */
package webview.delegate

import app.webview.delegate.CookieDelegate

interface CookieProvider : CookieDelegate {
    fun getCookie(): String?
}

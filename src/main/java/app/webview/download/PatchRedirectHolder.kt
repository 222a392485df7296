/*
 * Holds a single mutable ChangeQuickRedirect field visible from Java, and nothing else.
 */
package app.webview.download

import com.meituan.robust.ChangeQuickRedirect

object PatchRedirectHolder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

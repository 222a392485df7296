/*
 * Holds a nullable, reassignable function that supplies a string-to-string map, plus a Robust
 * patch hook.
 */
package app.web.util

import com.meituan.robust.ChangeQuickRedirect

object MapProviderHolder {
    @JvmField
    var mapProvider: (() -> Map<String, String>)? = null

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

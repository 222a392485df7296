/*
 * Looks up a URI query parameter whose name matches while ignoring case, returning the decoded
 * value of the first matching key, or null.
 */
package app.common.util

import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * 忽略大小写方式查询URL中的参数
 */
fun Uri.getQueryParameterIgnoreCase(name: String?): String? {
    val supported = PatchProxy.proxy(arrayOf(this, name), null, changeQuickRedirect, true, 25891, arrayOf(Uri::class.java, String::class.java), String::class.java)
    if (supported.isSupported) {
        return supported.result as String?
    }
    // Null or empty names, opaque URIs and URIs without a query all return null.
    if (name.isNullOrEmpty()) {
        return null
    }
    val queryParameterNames = if (isOpaque) null else queryParameterNames
    // Opaque URIs have no query parameter names, so they return null here.
    if (queryParameterNames.isNullOrEmpty()) {
        return null
    }
    try {
        // The first key the set yields that matches wins, e.g. ?Id=5 looked up as id returns 5;
        // any exception is swallowed and gives null.
        for (key in this.queryParameterNames) {
            if (name.equals(key, true)) {
                return this.getQueryParameter(key)
            }
        }
    } catch (e: Exception) {
    }
    return null
}

/*
 * String helpers for URLs: UTF-8 form encoding of a parameter value and a quick http/https scheme
 * check.
 */
package app.common.util

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.net.URLEncoder

object UrlUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 对URL参数时进行UTF-8编码
     *
     * @param param
     */
    fun encodeUrlParam(param: String): String {
        val supported = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 25888, arrayOf<Class<*>>(String::class.java), String::class.java)
        if (supported.isSupported) {
            return supported.result as String
        }
        // Empty input is returned unchanged; on an encoding error the raw param is returned, so
        // the output may be unencoded.
        if (TextUtils.isEmpty(param)) {
            return param
        }
        try {
            // Form encoding: a b&c becomes a+b%26c, with spaces as + rather than %20.
            return URLEncoder.encode(param, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
            return param
        }
    }

    /**
     * 判断字符串是否为Http url
     *
     * @param url String
     * @return Boolean
     */
    fun isHttpUrl(url: String?): Boolean {
        val isSupported = PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 25889, arrayOf<Class<*>>(String::class.java), Boolean::class.java)
        if (isSupported.isSupported) {
            return isSupported.result as Boolean
        }
        if (url == null || url.length <= 7) {
            return false
        }
        val colonIndex = url.indexOf(':')
        if (colonIndex != 4 && colonIndex != 5) {
            return false
        }
        val scheme = url.substring(0, colonIndex).toLowerCase()
        return scheme == "http" || scheme == "https"
    }
}

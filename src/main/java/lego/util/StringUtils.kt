/*
 * String helpers for blank checks and UTF-8 URL encoding.
 */
package lego.util

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 处理String相关数据
 */
object StringUtils {

    fun isBlankString(string: String?): Boolean {
        return (string == null || "" == string || string.isBlank())
    }

    /**
     * Null or empty input, or an encoding failure, yields "". Otherwise form encoding applies, so
     * "8.1 beta" becomes "8.1+beta".
     */
    fun urlEncode(value: String?): String {
        var encoded = ""
        if (!TextUtils.isEmpty(value)) {
            try {
                encoded = URLEncoder.encode(value, "utf-8")
            } catch (ignore: UnsupportedEncodingException) {
            }
        }
        return encoded
    }
}

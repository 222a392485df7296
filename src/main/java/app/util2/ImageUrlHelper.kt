/*
 * Turns a stored image path into a full address by prefixing a fixed https base, unless the path
 * already begins with an http or https scheme. Null or empty input gives an empty string.
 */
package app.util2

import java.util.Locale

/**
 * 图片链接处理工具类
 */
object ImageUrlHelper {
    /**
     * 将图片链接设置为完整链接
     *
     * @param url 链接地址
     * @return 完整的url
     */
    fun toFullImageUrl(url: String?): String {
        if (url.isNullOrEmpty()) {
            return ""
        }
        return if (hasScheme(url)) {
            url
        } else "https://pic1.static-cdn.example/images/" + url
    }

    /**
     * 判断链接是否以 http 或 https 协议开头
     */
    private fun hasScheme(url: String?): Boolean {
        if (url == null || url.length <= 7) {
            return false
        }
        val firstColon = url.indexOf(':')
        if (firstColon == 4 || firstColon == 5) {
            val scheme = url.substring(0, firstColon)
            val schemeLowerCase = scheme.lowercase(Locale.getDefault())
            return schemeLowerCase == "http" || schemeLowerCase == "https"
        }
        return false
    }
}

/*
 * Every helper funnels into appendParams, the single-parameter ones through a one-entry map.
 */
package app.util2

import android.net.Uri

/**
 * 给跳转链接追加查询参数；值为 null 的参数跳过
 */
object RouteUrlBuilder {

    /**
     * Lets Java callers reach the object as RouteUrlBuilder.instance.
     */
    @JvmField
    val instance = RouteUrlBuilder

    @JvmStatic
    fun appendParams(url: String, params: Map<String, String?>?): String {
        // Null or empty params return the url untouched; a map whose values are all null still
        // goes through parse and rebuild.
        if (params.isNullOrEmpty()) {
            return url
        }
        val builder = Uri.parse(url).buildUpon()
        for ((key, value) in params) {
            if (value != null) {
                builder.appendQueryParameter(key, value)
            }
        }
        return builder.build().toString()
    }

    @JvmStatic
    fun appendParam(url: String, key: String, value: String?): String {
        return appendParams(url, mapOf(key to value))
    }

    /**
     * 会员中心默认展示的会员等级
     */
    @JvmStatic
    fun appendMemberLevel(url: String, level: String?): String {
        return appendParam(url, "defaultMemberLevel", level)
    }

    @JvmStatic
    fun appendFromChannel(url: String, channel: String?): String {
        return appendParam(url, "fromchannel", channel)
    }
}

/*
 * Adds or replaces query parameters on a URL string. Each named helper passes one fixed key to
 * appendParam, which hands a one-entry map to appendParams; that method rebuilds the query with
 * old and new parameters merged.
 */
package app.util2

import android.net.Uri

/**
 * 描述：Url参数工具
 *
 */
object UrlParamUtils {
    /**
     * 在已存在的参数中移除和添加渠道参数
     */
    fun appendFromChannel(link: String?, value: String?): String {
        return appendParam(link, "fromchannel", value)
    }

    /**
     * 在已存在的参数中移除和添加会员等级参数
     */
    fun appendMemberLevel(link: String?, value: String?): String {
        return appendParam(link, "currentMemberLevel", value)
    }

    /**
     * 在已存在的参数中移除和添加渠道参数
     */
    fun appendChannel(link: String?, value: String?): String {
        return appendParam(link, "channel", value)
    }

    /**
     * 将单个参数拼接到url后面，已存在的同名参数会被替换
     */
    fun appendParam(link: String?, key: String?, value: String?): String {
        // A null or empty link, key or value returns the link as it is, with null turned into an
        // empty string.
        if (link.isNullOrEmpty() || key.isNullOrEmpty() || value.isNullOrEmpty()) {
            return link.orEmpty()
        }
        return appendParams(link, mutableMapOf(key to value))
    }

    /**
     * 在已存在的参数中移除重复的key并拼接参数到url后面
     */
    fun appendParams(link: String?, params: Map<String, String>?): String {
        if (link.isNullOrEmpty() || params.isNullOrEmpty()) {
            return link.orEmpty()
        }
        try {
            val uri = Uri.parse(link)
            val comparisonMap = mutableMapOf<String, String>()
            // getQueryParameter keeps only the first value of a name, so repeated keys collapse to
            // one.
            uri.queryParameterNames.filterNot { it.isNullOrEmpty() }.forEach { key ->
                val value = uri.getQueryParameter(key)
                value?.let { comparisonMap[key] = it }
            }
            // New values overwrite old ones in place, so a?x=1&y=2 plus x=3 gives a?x=3&y=2,
            // because the map keeps insertion order.
            comparisonMap.putAll(params)
            val builder = uri.buildUpon().clearQuery()
            comparisonMap.forEach { (key, value) ->
                if (key.isNotEmpty()) {
                    builder.appendQueryParameter(key, value)
                }
            }
            return builder.build().toString()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return link.orEmpty()
    }
}

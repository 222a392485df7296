/*
 * Holds one prefetch request template and turns it into a PrefetchRequest2 for a given set of page
 * parameters. convertToModel copies selected parameters under their Ajax names. Depending on the
 * HTTP method, it then either appends them to the URL or sends them as separate parameters.
 * PrefetchUrlItem.hasMatchRequest calls it with useAjax true to rebuild a request from that
 * request's own parameters and compare the two.
 */
package com.ralsavex.module.webview.prefetch

import androidx.annotation.Keep
import app.prefetch.PrefetchRequest2
import app.webview.download.UrlUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.netproxy.WebNetProxy

@Keep
class RequestTemplate(
    val method: String? = null,
    val needLogin: String? = null,
    val url: String? = null,
    val urlKeys: List<KeyMap>? = null,
    val cacheExpired: Long? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 将当前请求模版根据指定参数转为标准PrefetchRequest2
     * @param originParams Map<String, String>
     * @param useAjax Boolean 是否按Ajax参数名从originParams取值
     * @return PrefetchRequest2?
     */
    fun convertToModel(
        originParams: Map<String, String>,
        useAjax: Boolean = false
    ): PrefetchRequest2? {
        if (PatchProxy.isSupport(
                arrayOf(originParams, useAjax),
                this,
                changeQuickRedirect,
                false,
                27377,
                arrayOf(Map::class.java, Boolean::class.javaPrimitiveType),
                PrefetchRequest2::class.java
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf(originParams, useAjax),
                this,
                changeQuickRedirect,
                false,
                27377,
                arrayOf(Map::class.java, Boolean::class.javaPrimitiveType),
                PrefetchRequest2::class.java
            ) as PrefetchRequest2?
        }
        val url = url
        // A template without a URL yields no request at all.
        if (url.isNullOrBlank()) {
            return null
        }

        var retUrl = url
        // Only key pairs with both names set are used. Values are always stored under the Ajax
        // name; useAjax only chooses which name is looked up in originParams, and a missing key
        // gives a null value. If Ajax names repeat, the last pair wins. Null urlKeys gives null
        // params.
        val requestParams = urlKeys?.filter {
            !it.webKeyName.isNullOrBlank() && !it.ajaxKeyName.isNullOrBlank()
        }?.associate {
            val value = if (useAjax) {
                originParams[it.ajaxKeyName]
            } else {
                originParams[it.webKeyName]
            }
            it.ajaxKeyName!! to value
        }
        var ajaxParams: Map<String, String?>? = null
        // A non-blank method that WebNetProxy does not treat as POST puts the params into the URL
        // and leaves ajaxParams null. A POST or a missing method keeps the URL unchanged and
        // carries the params as ajaxParams. For example, GET with the pair sku to skuId and
        // originParams {sku=9} passes {skuId=9} to appendParams.
        if (!method.isNullOrBlank() && !WebNetProxy.isPostMethod(method)) {
            retUrl = UrlUtils.appendParams(url, requestParams)
        } else {
            ajaxParams = requestParams
        }


        return PrefetchRequest2(retUrl, method, ajaxParams)
    }
}

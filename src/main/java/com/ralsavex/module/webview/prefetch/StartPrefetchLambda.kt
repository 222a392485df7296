/*
 * Sends prefetch requests configured for a web page URL before the page asks for them. invoke
 * reads the page cookie and a user agent cached in PrefetchUtils.cachedHost, keeps the config
 * items whose match accepts webUrl, and turns each request template into a model filled from the
 * page's query parameters. Each model is sent through WebNetProxy unless an uncompleted entry for
 * an equal model is already in WebPrefetch.prefetchCache. A new ObservablePrefetchResponse is
 * stored in that cache for every sent request, and is also recorded under the layout's uniqueId
 * once WebContainer is initialized.
 */
package com.ralsavex.module.webview.prefetch

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebSettings
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.netproxy.WebNetProxy
import app.webview.download.UrlUtils
import app.prefetch.PrefetchFeatureFlag
import app.prefetch.PrefetchTracker
import app.remote.RemoteCallerFactory
import app.remote.contract.RemoteListener
import app.remote.contract.RemoteService
import app.log.Logger2

/**
 * 启动预请求 lambda
 *
 * @param webUrl url
 * @param context context
 * @param webContainerLayout webContainerLayout
 */
class StartPrefetchLambda(
    private val webUrl: String,
    private val context: Context,
    private val webContainerLayout: WebContainerLayout
) {
    /**
     * A null cookie, a failure while building the user agent, or null config items ends the whole
     * call with no request sent.
     */
    operator fun invoke() {
        // 获取Cookie
        val cookie = try {
            CookieManager.getInstance().getCookie(webUrl)
        } catch (e: Throwable) {
            null
        } ?: return
        // 获取userAgent
        val userAgent = try {
            // 防止重复拼接 应用白名单
            if (PrefetchUtils.cachedHost.isNullOrBlank()) {
                // The user agent is built once and cached, so later calls do not append the
                // whitelist again; for example, default "UA" with entries "a" and "" gives "UA a".
                var userAgent = WebSettings.getDefaultUserAgent(context)
                WebContainer.whiteList.forEach {
                    if (it.isNotBlank()) {
                        userAgent += " $it"
                    }
                }
                PrefetchUtils.cachedHost = userAgent
            }
            PrefetchUtils.cachedHost ?: ""
        } catch (e: Throwable) {
            null
        } ?: return
        // 获取配置
        val configUrlItems = WebPrefetch.config.getUrlItems() ?: return
        val requestItems = configUrlItems.filter {
            val match = it.match(webUrl)
            match
        }
        requestItems.forEach request@{ item ->
            // 无效配置
            if (item.url == null || item.requests == null) {
                // An invalid item only skips itself, and the other matching items are still
                // processed.
                return@request
            }
            // fire request now
            item.requests.forEach { template ->
                val uniqueId = webContainerLayout.uniqueId
                // url 为空, 跳过
                if (template.url.isNullOrBlank()) {
                    Logger2.t("[WebPrefetch] add_prefetch_request_fail, url is empty")
                    // This moves on to the next template of the same item.
                    return@forEach
                }
                // 是否需要登录
                val isNeedLogin = template.needLogin == "1"
                // 验证登录
                if (!(!isNeedLogin || verifyLogin())) {
                    // 未登录, 跳过
                    Logger2.t("[WebPrefetch] add_prefetch_request_fail, need login, url=${template.url}")
                    return@forEach
                }
                // 构建请求模型
                val model = template.convertToModel(
                    UrlUtils.parseQuery(Uri.parse(webUrl))
                ) ?: return@forEach
                // find last request
                val lastLive = WebPrefetch.prefetchCache[model]
                // A request for an equal model that is still in flight is not sent again and is
                // reported with status "2". Otherwise the status is "1" if the earlier entry had a
                // response, else "0".
                if (lastLive?.compeleted == false) {
                    PrefetchTracker.reportSendRequest(model.url, webUrl, "2")
                    return@forEach
                }
                val earlierRequestStatus = if (lastLive?.hasResponse == true) "1" else "0"
                PrefetchTracker.reportSendRequest(model.url, webUrl, earlierRequestStatus)
                val live = ObservablePrefetchResponse()
                // The new entry replaces any earlier one before sending, so a repeat call during
                // the request is caught by the in-flight check.
                WebPrefetch.prefetchCache[model] = live
                // send net request
                WebNetProxy.sendAjaxRequest(
                    ajaxUrl = model.url,
                    method = model.method,
                    timeout = null,
                    headers = null,
                    params = model.body,
                    cookie = cookie,
                    userAgent = userAgent,
                    webUrl = webUrl,
                    // callback
                    callback = RequestIdCallback(live, model, template, webUrl)
                ).apply {
                    // 初始化才能被缓存
                    if (WebContainer.initialized) {
                        // The value returned by sendAjaxRequest is kept as the entry's timestamp.
                        live.timestamp = this
                        // The list for each container uniqueId is created on first use.
                        WebPrefetch.requestRecords.getOrPut(uniqueId) {
                            ArrayList()
                        }.add(live)
                    }
                }
            }
        }
    }

    /**
     * 验证登录
     * @return 是否已登录
     */
    private fun verifyLogin(): Boolean {
        val factory = RemoteCallerFactory.getInstance()
        val callerClass = PrefetchFeatureFlag::class.java
        val isListener = RemoteListener::class.java.isAssignableFrom(callerClass)
        val isService = RemoteService::class.java.isAssignableFrom(callerClass)
        if (!isListener && !isService) {
            // createProxy is called as a service proxy when PrefetchFeatureFlag implements
            // RemoteService.
            throw IllegalArgumentException("RemoteCaller: method param must be implements IListenerCaller or IServiceCaller")
        }
        // A null isPrefetchEnabled counts as false.
        return (factory.createProxy(
            callerClass,
            isService
        ) as PrefetchFeatureFlag).isPrefetchEnabled == true
    }
}

/*
 * Prepares a URL load in the web container. It first reports offline-cache interception events and
 * can show a skeleton. It shows progress while the whitelist and query-parameter checks run, then
 * hides it. A valid URL goes straight to the next action. A rejected URL is tracked and handed to
 * a forbidden-domain dialog with the same next action as its callback. The load stops without
 * continuing if whitelist validation is cancelled, the scope is inactive, or the host fragment is
 * detached or not added.
 */
package com.ralsavex.module.webview.container.widget

import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import app.module.web.resource.WebResourceManager
import offline.util.OfflineCacheManager
import app.webres.util.BuryingPointUtils
import app.webview.callback.DeprecatedWebHost
import jsbridge.ability.hostFragment
import app.webview.download.DomainForbiddenGuard
import app.webview.download.BuryingPointUtils as WebEventTracker
import com.ralsavex.module.webview.container.buz.whitelist.ValidateResult
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal suspend fun WebContainerLayout.permissionCheckAndInterceptUrl(
    scope: CoroutineScope,
    targetUrl: String?,
    showSkeleton: Boolean,
    nonNullHost: DeprecatedWebHost,
    methodType: String,
    nonNullWebView: WebView,
    onNext: (String) -> Unit,
    setCookie: Boolean,
    appendUrl: Boolean
) {
    // A null target becomes an empty string, so the offline reporting block below is skipped but
    // parsing and validation still run.
    val url = targetUrl ?: ""
    val uri: Uri = Uri.parse(url)
    val instance = WebResourceManager.offlineManager()
    if (!TextUtils.isEmpty(url)) {
        BuryingPointUtils.reportEvent(
            "mOfflinePage",
            "offlineInterceptEvent",
            "url", url,
            "cleanUrl", instance.buildCacheKey(url)
        )
        // The success event is sent only when the offline cache has paths for this URL, so
        // attempts and successes are counted separately.
        if (!OfflineCacheManager.getOfflinePaths(url).isNullOrEmpty()) {
            instance.logInfo("offline-> 离线接口-> 离线包成功拦截$url")
            BuryingPointUtils.reportEvent(
                "mOfflinePage",
                "offlineInterceptSuccess",
                "url", url,
                "cleanUrl", instance.buildCacheKey(url)
            )
        }
    }

    // 加载计时（返回值未使用）
    if (url.startsWith("http")) {
        System.currentTimeMillis()
    } else {
        System.currentTimeMillis()
    }
    if (showSkeleton) {
        showSkeleton(url)
    }
    // Progress is shown from its own coroutine so it can be cancelled below if the checks finish
    // first.
    val progressJob = scope.launch { setProgressVisible(true) }
    // Cancellation during the whitelist check yields null, which ends the load below without
    // continuing.
    val result: ValidateResult? = try {
        val whiteListManager = WhiteListManager.instance
        // 白名单校验
        whiteListManager.isUrlSafeToLoad(this.url, url, uri, initialUrl, whiteListExtendVO)
    } catch (e: CancellationException) {
        null
    }
    // Any exception counts as a failed query-parameter rule. The result is passed to the next
    // action rather than blocking the load here.
    val queryParamsRuleResult: Boolean = try {
        WhiteListManager.instance.checkQueryParams(url).isValid()
    } catch (e: Exception) {
        false
    }
    progressJob.cancel()
    // This hides progress explicitly even if the launched job already ran. It happens before any
    // early return, so the indicator is never left on.
    setProgressVisible(false)
    if (result == null || !scope.isActive) return
    // 宿主 Fragment 已分离或未添加时不再继续
    if (nonNullHost.hostFragment?.isDetached == true) return
    // A null hostFragment passes both checks, so hosts without a fragment still continue.
    if (nonNullHost.hostFragment?.isAdded == false) return
    // This is built once, so the allowed path and the dialog callback run the same next step.
    val invokeNext: () -> Unit = invokeNextAction(
        this,
        nonNullHost, url, methodType,
        onNext,
        setCookie, uri,
        appendUrl, queryParamsRuleResult
    )
    if (!result.isValid()) {
        WebEventTracker.trackEvent(
            "web",
            "loadUrlForbidden",
            "url", url,
            "originUrl", this.url,
            "method", methodType,
            "type", result.type
        )
        // The forbidden URL continues only if the dialog invokes this callback.
        DomainForbiddenGuard.showDomainForbiddenDialog(
            nonNullHost,
            nonNullWebView,
            url, result) { invokeNext() }
    } else {
        invokeNext()
    }
}

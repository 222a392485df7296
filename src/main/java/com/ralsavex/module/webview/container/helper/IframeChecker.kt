/*
 * Watches a WebView for iframes whose sources fail the whitelist and reports each one through the
 * invalidIframeTag callback. The class is registered both as a WebView client and as a lifecycle
 * observer. Each visited-history update replaces the running check job. If the page URL itself
 * fails the official host check, the job polls the page's iframe sources every five seconds and
 * validates each against the first URL loaded. SrcCallback turns the JavaScript result into a list
 * and resumes the waiting coroutine, and ON_DESTROY cancels the shared scope that runs all check
 * jobs.
 */
package com.ralsavex.module.webview.container.helper

import android.graphics.Bitmap
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import i.d0.i.f0.b.e.whitelist.strategy.PathWhiteListStrategy
import app.webview.delegate.WebViewClientStub
import webview.client.StringListTypeToken
import com.google.gson.Gson
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.whitelist.ValidateResult
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListExtendVO
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListManager
import com.ralsavex.module.webview.container.buz.whitelist.WhitelistValidator
import app.log.Logger2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class IframeChecker(
    val invalidIframeTag: (String, ValidateResult) -> Unit
) : WebViewClientStub(), LifecycleEventObserver {

    /**
     * The SupervisorJob keeps a failing check job from cancelling the scope. The Main dispatcher
     * keeps evaluateJavascript calls on the UI thread, as WebView requires.
     */
    private val coroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    /**
     * The whitelist hosts are read from WebContainer.whitelistConfig once, on first use, so later
     * config changes are not seen here.
     */
    private val officialHostValidator by lazy {
        WhitelistValidator().apply {
            updateWhitelist(
                WebContainer.whitelistConfig?.hosts)
            setUrlChecker(PathWhiteListStrategy())
        }
    }

    /**
     * 当前初始加载的url
     */
    private var initialUrl: String? = null

    /**
     * 透传vo
     */
    var whiteListExtendVO: WhiteListExtendVO? = null

    /**
     * 检测任务
     */
    private var checkJob: Job? = null

    /**
     * Suspends until SrcCallback resumes with the parsed iframe src list. If the page has no
     * iframes, the script's data variable stays undefined, the callback receives "null", and the
     * result is null.
     */
    private suspend fun getIframesTag(view: WebView): List<String>? {
        return suspendCancellableCoroutine { cont ->
            val js = """
(function(){
    var iframes = document.getElementsByTagName('iframe');
    if (iframes.length) {
    var data = new Array();
      [].forEach.call(iframes, function(el) {
        if (el && el.src) {
          data.push(el.src);
        }
      });
    }
    iframes = null;
    return JSON.stringify(data);
})();
            """.trimIndent()
            view.evaluateJavascript(js, SrcCallback<String>(cont, view))
        }
    }

    /**
     * Each URL change cancels the previous page's polling before starting a new job, so at most
     * one job polls at a time.
     */
    override fun doUpdateVisitedHistory(webview: WebView?, url: String?, isReload: Boolean) {
        if (webview != null && url != null) {
            checkJob?.cancel(CancellationException("page load"))
            checkJob = coroutineScope.launch {
                // A page URL that passes the official host check is trusted, so its iframes are
                // never polled.
                val urlValidResult = officialHostValidator.verify(url, url, null, whiteListExtendVO)
                if (urlValidResult.isValid()) return@launch
                // Polling only ends when the job is cancelled, either by the next history update
                // or by ON_DESTROY.
                for (i in 0 until Int.MAX_VALUE) {
                    delay(5_000)
                    val iframes = getIframesTag(webview)
                    if (!iframes.isNullOrEmpty()) {
                        for (src in iframes) {
                            val validResult =
                                WhiteListManager.instance.isUrlSafeToLoad(url, src, null, initialUrl, whiteListExtendVO)
                            if (!validResult.isValid()) {
                                // Every poll checks each src again, so a persistent bad iframe is
                                // reported every five seconds.
                                invalidIframeTag(url, validResult)
                            }
                            WebContainer.apmLogger.logInfoParams(
                                "iframeSrcCheckResult",
                                "initialUrl", initialUrl.orEmpty(),
                                "currentUrl", url,
                                "targetUrl", src,
                                "isValid", if (validResult.isValid()) "1" else "0"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * initialUrl is kept from the first page start and is never reset, so later navigations are
     * validated against it.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (initialUrl.isNullOrEmpty()) {
            initialUrl = url
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            coroutineScope.cancel(CancellationException("WebView destroyed"))
        }
    }

    class SrcCallback<T>(
        private val continuation: CancellableContinuation<List<String>?>,
        private val view: WebView
    ) : ValueCallback<String> {

        override fun onReceiveValue(result: String?) {
            var iframeList: List<String>? = null
            if (result != null && result.isNotEmpty() && "null" != result) {
                var json = result
                // evaluateJavascript hands back the JSON text as a quoted, escaped string literal
                if (json.length > 1 && json[0] == '"' && json[json.length - 1] == '"') {
                    json = json.substring(1, json.length - 1)
                }
                // Only escaped quotes are undone here; other escape sequences are passed to Gson
                // as they are.
                json = json.replace("\\\"", "\"")
                try {
                    val listType = StringListTypeToken().type
                    iframeList = Gson().fromJson<List<String>>(json, listType)
                } catch (e: Exception) {
                    Logger2.log(20, "iframes json parse fail e:" + e.message + " json:" + json)
                    WebContainer.apmLogger.logInfoParams(
                        "iframeSrcCheckJsonException",
                        "url", view.url.orEmpty(),
                        "message", e.message.orEmpty(),
                        "json", json
                    )
                }
            }
            // The continuation is resumed exactly once, with null when the result is empty or
            // "null" or when parsing fails.
            continuation.resume(iframeList)
        }
    }
}

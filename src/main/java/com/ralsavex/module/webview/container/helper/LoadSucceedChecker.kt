/*
 * Watches for blank pages after loading. When a page finishes or is about to appear, it reads a
 * delay in seconds from a meta tag through JavaScript and waits that long. It then looks for a
 * marker element and shows the host's error view if the element is missing. Each check runs as one
 * coroutine in a lazily created main-thread scope, and the checkJob field allows only one check at
 * a time until its completion clears it. The lifecycle destroy event cancels the whole scope, and
 * dialog hosts and URLs other than the container's current one are skipped.
 */
package com.ralsavex.module.webview.container.helper

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import i.d0.i.f0.b.e.dialog.DialogTag
import app.webview.delegate.WebViewClientStub
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 空白页监控：通过拉取dom判断是否加载完成，需要配合业务h5配合
 */
class LoadSucceedChecker(
    private val webContainerLayout: WebContainerLayout
) : WebViewClientStub(), LifecycleEventObserver {

    private var checkJob: Job? = null
    /**
     * Read once at construction and false when no config is set, so every entry point becomes a
     * no-op.
     */
    private val enabled: Boolean = WebContainer.config?.enableZoom ?: false
    private val coroutineScope: CoroutineScope by lazy(CoroutineScopeFactory)

    private fun check(url: String, webView: WebView) {
        if (!enabled) {
            return
        }
        // A running check blocks new ones until its completion handler clears the field.
        if (this.checkJob != null) {
            return
        }
        val host = this.webContainerLayout.host ?: return
        if (host is DialogTag) {
            return
        }
        // Ignores callbacks for any URL other than the container's current one.
        if (url != this.webContainerLayout.url) {
            return
        }
        val checkJob = coroutineScope.launch {
            if (!isActive) return@launch
            // A null result, from a script failure or a missing delay key, ends the check
            // silently.
            val delaySecond = getDelaySecond(webView) ?: return@launch
            WebContainer.apmLogger.logInfoParams(
                "whiteScreenCheck",
                "requireNativeCheck",
                "1",
                "url",
                url,
                "originUrl",
                webView.originalUrl ?: "",
                "delay",
                delaySecond
            )
            // 延时
            val seconds = delaySecond.toLongOrNull() ?: return@launch
            // A delay of "abc" or "0" ends the check here, while "3" waits 3000 ms.
            if (seconds <= 0L) return@launch
            delay(seconds * 1000L)
            if (!isActive) return@launch
            // 检测dom是否存在
            val elementExists = divExists(webView) ?: return@launch
            // A missing marker element is treated as a blank page.
            if (!elementExists) {
                // 待测元素不存在
                val host = webContainerLayout.host
                host?.showError(null)
            }
            WebContainer.apmLogger.logInfoParams(
                "whiteScreenCheck",
                "requireNativeCheck",
                "1",
                "url",
                url,
                "originUrl",
                webView.originalUrl ?: "",
                "whiteScreen",
                elementExists.let { if (it) "0" else "1" }
            )
        }
        // Runs on normal end, early return or cancellation, so a later page finish can start a new
        // check.
        checkJob.invokeOnCompletion {
            this.checkJob = null
        }
        this.checkJob = checkJob
    }

    private suspend fun getDelaySecond(webView: WebView): String? {
        val test = """(function(){
    var meta = document.querySelector('meta[name="zz-require-native-check"]');
    var metaContent = meta ? meta.getAttribute('content') : '';
    return metaContent;
})();"""
        // If evaluateJavascript throws, the coroutine resumes with null so the caller does not
        // hang.
        return suspendCancellableCoroutine { continuation ->
            try {
                webView.evaluateJavascript(test, DelaySecondCallback(continuation))
            } catch (e: Throwable) {
                e.printStackTrace()
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }
    }

    private suspend fun divExists(webView: WebView): Boolean? {
        val test = """(function(){
    var div = document.getElementById('zz-white-screen-check-tag');
    return div ? 1 : 0;
})();"""
        return suspendCancellableCoroutine { continuation ->
            try {
                webView.evaluateJavascript(test, DivExistsCallback(continuation))
            } catch (e: Throwable) {
                e.printStackTrace()
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        if (!enabled) {
            return
        }
        webView ?: return
        url ?: return
        check(url, webView)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (!enabled) {
            return
        }
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Cancels the pending delay or script wait of any running check.
                coroutineScope.cancel(CancellationException("WebView destroyed"))
            }
            else -> {
            }
        }
    }

    /**
     * Checks the container's current URL with its WebView, and does nothing if no WebView is
     * attached.
     */
    fun preRenderOnViewWillAppear() {
        if (!enabled) {
            return
        }
        val webView = webContainerLayout.webView ?: return
        check(webContainerLayout.url, webView)
    }

}

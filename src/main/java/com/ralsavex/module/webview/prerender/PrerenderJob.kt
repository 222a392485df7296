/*
 * Runs one background prerender of a template page. It builds an off-screen WebContainerLayout,
 * attaches a prerender WebView with a JS bridge, loads the template's render URL and starts a
 * timeout. Every failure goes through handleFailure. That method counts failures per template in
 * failCountPool, then either re-enqueues this same job after a second or moves the template into
 * the blacklist pool. A full blacklist turns prerendering off globally. The flags timedOut and
 * completed are shared between run, the timeout coroutine and handleFailure, and are reset before
 * each retry.
 */
package com.ralsavex.module.webview.prerender

import android.content.Context
import android.content.MutableContextWrapper
import android.os.SystemClock
import android.view.ViewGroup
import androidx.annotation.MainThread
import app.webview.prerender.PrerenderTracker
import app.webview.prerender.PrerenderWebViewClient
import app.webview.prerender.SynchronizedPool
import app.webview.prerender.TemplateHolder
import app.webview.prerender.UriUtils
import app.webview.prerender.WebContainerHost
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Description: 预渲染任务
 **/
internal class PrerenderJob(
    private val applicationContext: Context,
    private val queue: IdleJobQueue,
    val maxRetryCount: Int,
    val templateModel: TemplateModel,
    val templatePool: TemplatePool,
    private val templateBlackPool: SynchronizedPool<TemplateHolder>,
    val failCountPool: SynchronizedPool<TemplateHolder>,
    private val timeoutMillis: Long,
    private val templateFailMaxCount: Int,
    /**
     * 黑名单数量达到此值后关闭预渲染
     */
    private val templateBlackPoolMaxCount: Int
) {
    /**
     * 超时
     */
    private var timeoutJob: Job? = null
    /**
     * Wall-clock milliseconds; handleFailure reports the time elapsed since each of them.
     */
    var startTime = 0L
    var lastEventTime = 0L
    /**
     * Built from elapsedRealtimeNanos at construction, so each job instance has its own tag. The
     * tag stays the same across retries, because the same instance is re-enqueued.
     */
    val logTag = "WebPrerender#PrerenderJob#${SystemClock.elapsedRealtimeNanos()}"

    /**
     * The timeout only reports a failure while completed is false; handleFailure sets completed,
     * so a failure is not handled twice by that path.
     */
    val timedOut = AtomicBoolean(false)
    val completed = AtomicBoolean(false)

    /**
     * Returns as soon as the URL load and the timeout are started, not when rendering ends. The
     * releaseCallback is handed to the JS interface and to every failure path.
     */
    suspend fun run(releaseCallback: () -> Unit) {
        PrerenderLogger.logDebug(
            logTag,
            "prerender_job_start, template=$templateModel timeoutMillis=$timeoutMillis templateFailMaxCount=$templateFailMaxCount templateBlackPoolMaxCount=$templateBlackPoolMaxCount"
        )
        startTime = System.currentTimeMillis()
        // The layout gets a MutableContextWrapper over the application context, so its base
        // context can be swapped later through setBaseContext.
        val mutableContextWrapper = MutableContextWrapper(applicationContext)
        val layout = WebContainerLayout(mutableContextWrapper)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Suspends briefly, letting other queued work on the caller's dispatcher run between setup
        // steps.
        delay(1)

        val prerenderJsInterface = PrerenderJobJsInterface(this, layout, releaseCallback)
        val containerHost = WebContainerHost()
        layout.attachHost(
            host = containerHost,
            webViewFactory = WebPrerender.prerenderWebView,
            webViewClient = PrerenderWebViewClient()
        )
        // An attach failure counts toward retries like any other failure and skips loading
        // entirely.
        if (!layout.attachedHost) {
            handleFailure(layout, "Web容器attach失败", releaseCallback)
            return
        }
        delay(1)
        // Lifecycle calls go in order: create, start, then resume.
        layout.onCreate()
        layout.onStart()
        layout.onResume()
        // Page scripts reach the bridge under this name. If webView is null, no bridge is added
        // but the URL still loads.
        layout.webView?.addJavascriptInterface(prerenderJsInterface, "zzPreRender")
        val templateRenderUrl = templateModel.templateRenderUrl
        PrerenderLogger.logDebug(
            logTag,
            "prerender_load_url, url=$templateRenderUrl"
        )
        layout.bindArgumentsLoadUrl(templateRenderUrl, null, false)
        // Launched in GlobalScope, so it outlives run. With timeoutMillis=5000, the job fails with
        // "渲染超时" five seconds after the load starts, unless completed was set first.
        timeoutJob = GlobalScope.launch(Dispatchers.Main) {
            delay(timeoutMillis)
            timedOut.set(true)
            if (!completed.get()) {
                PrerenderLogger.logError(
                    logTag,
                    "prerender_timeout, renderUrl=${templateModel.templateRenderUrl}"
                )
                handleFailure(layout, "渲染超时", releaseCallback)
            }
            timeoutJob = null
        }
    }

    /**
     * 取消超时任务（页面已回调渲染结果）
     */
    fun cancelTimeoutJob() {
        // Has no effect if the timeout has already fired; it is cleared anyway.
        timeoutJob?.cancel()
        timeoutJob = null
    }

    /**
     * 处理预渲染失败, 包自动重试
     *
     * @param errorMsg 错误信息
     */
    @MainThread
    fun handleFailure(layout: WebContainerLayout, errorMsg: String, releaseCallback: () -> Unit) {
        // Releases and marks the job completed before anything else, so a pending timeout skips
        // its own failure handling.
        releaseCallback()
        completed.set(true)
        UriUtils.destroyLayout(layout)
        // Once prerendering is disabled, failures are neither reported nor counted.
        if (!WebPrerender.isPrerenderEnabled()) {
            PrerenderLogger.logError(logTag, "prerender_failed, prerender disabled, template=$templateModel")
            return
        }
        val curTime = System.currentTimeMillis()
        PrerenderTracker
            .reportRenderException(
                templateModel.templateOriginalUrl,
                curTime - startTime,
                curTime - lastEventTime,
                errorMsg
            )
        // 记录失败次数
        val templateFailCountModel = failCountPool.getByTemplate(templateModel) ?: kotlin.run {
            val templateFailCountModel = TemplateHolder(templateModel)
            failCountPool.addItem(templateFailCountModel)
            templateFailCountModel
        }
        templateFailCountModel.apply {
            loadCount++
            loadTime = System.currentTimeMillis()
        }
        PrerenderLogger.logError(
            logTag,
            "prerender_failed, template=$templateModel count=${templateFailCountModel.loadCount} message=$errorMsg"
        )
        // With templateFailMaxCount=3, failures 1 and 2 retry, and failure 3 (loadCount 3) goes to
        // the blacklist.
        when {
            // 自动重试, 直到失败次数达到templateFailMaxCount
            templateFailCountModel.loadCount < templateFailMaxCount -> {
                GlobalScope.launch(Dispatchers.Main) {
                    // 避免频繁重试
                    delay(1000)
                    // 此时已经执行了destroyLayout(layout), 需重置以便重试
                    timedOut.set(false)
                    completed.set(false)
                    // The same instance is re-enqueued; run later overwrites startTime and builds
                    // a new layout.
                    queue.enqueue(templateModel, this@PrerenderJob)
                    PrerenderLogger.logDebug(
                        logTag,
                        "prerender_retry, template=$templateModel"
                    )
                }
            }
            // 收录错误列表, 并整理到黑名单中
            else -> {
                val originalUrl = templateModel.templateOriginalUrl
                PrerenderTracker.trace("pullIntoBlacklist", mutableMapOf("originalUrl" to originalUrl))
                // A template is added to the blacklist only once, and listeners are notified only
                // when it is new.
                if (!templateBlackPool.isExistTemplate(templateModel)) {
                    PrerenderLogger.logDebug(logTag, "prerender_in_black_pool, template=$templateModel")
                    templateBlackPool.addItem(templateFailCountModel)
                    WebPrerenderCallbacks.notifyBlacklistChange()
                }
                // Checked on every exhausted failure, even when the template was already
                // blacklisted.
                if (templateBlackPool.size2() >= templateBlackPoolMaxCount) {
                    PrerenderLogger.logDebug(logTag, "disable_prerender, blackPoolSize=${templateBlackPool.size2()}")
                    // filter { true } copies every entry. Each one is mapped to originalUrl →
                    // failure count and sent as a JSON string; if a URL repeats, its last entry
                    // wins.
                    templateBlackPool.filter {
                        true
                    }.toTypedArray().map {
                        it.template.templateOriginalUrl to it.loadCount.toString()
                    }.toMap().let {
                        PrerenderTracker
                            .trace(
                                "failBackClose",
                                params = mutableMapOf<String, String>("map" to JSONObject(it).toString())
                            )
                    }
                    // Turns prerendering off globally, so later calls to handleFailure stop early.
                    WebPrerender.setEnable(false)
                }
            }
        }
    }
}

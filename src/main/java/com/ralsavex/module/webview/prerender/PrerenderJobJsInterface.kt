/*
 * Handles the JavaScript callback sent when a template WebView finishes rendering, and decides
 * whether the rendered layout is kept in the template pool or destroyed. Work moves to the main
 * thread. A callback that arrives after a timeout or a second time is logged and ignored. An
 * invalid result URL is passed to the job's failure path. Otherwise the job is marked complete,
 * its timings are reported and its fail count is cleared. The layout is then pooled and sent to
 * the background, or destroyed if prerendering was switched off or the pool rejects it.
 */
package com.ralsavex.module.webview.prerender

import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import app.webview.prerender.PrerenderRecord
import app.webview.prerender.PrerenderTracker
import app.webview.prerender.UriUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 注入模板 webview 的 js 接口，页面渲染完成后由 js 调用 [viewCreated]
 */
internal class PrerenderJobJsInterface(
    private val job: PrerenderJob,
    private val layout: WebContainerLayout,
    private val onComplete: () -> Unit
) {

    /**
     * The WebView calls JavascriptInterface methods on its own background thread, so the body is
     * launched on Dispatchers.Main before it touches the job or the layout.
     */
    @JavascriptInterface
    fun viewCreated(resultUrl: String?) {
        // 切到主线程处理
        GlobalScope.launch(Dispatchers.Main) {
            // The timeout is cancelled before the state checks, so it is cancelled even when this
            // callback is then ignored as late or duplicated.
            job.cancelTimeoutJob()

            // 避免重复状态
            if (job.timedOut.get()) {
                PrerenderLogger.logError(
                    job.logTag,
                    "prerender_viewCreated_timeout, resultUrl=${resultUrl}"
                )
                return@launch
            }
            // completed is only set further down, so this check catches a second viewCreated that
            // arrives after a successful one.
            if (job.completed.get()) {
                PrerenderLogger.logError(
                    job.logTag,
                    "prerender_viewCreated_duplicated, resultUrl=${resultUrl}"
                )
                return@launch
            }

            PrerenderLogger.logDebug(job.logTag, "prerender_viewCreated, resultUrl=${resultUrl}")

            // 校验 resultUrl 是否为合法 URL
            if (!URLUtil.isValidUrl(resultUrl)) {
                // URLUtil.isValidUrl returns false for null, so a missing resultUrl also ends up
                // here.
                job.handleFailure(layout, "resultUrl不合法:$resultUrl", onComplete)
                return@launch
            }

            // 完成任务
            onComplete()

            // 记录统计
            val currentTime = System.currentTimeMillis()
            // For example, with now 1800, startTime 1000 and lastEventTime 400, renderTime is 800
            // and totalTime is 1400.
            val renderTime = currentTime - job.startTime
            val totalTime = currentTime - job.lastEventTime
            PrerenderLogger.logDebug(
                job.logTag,
                "prerender_completed, template=${job.templateModel} renderTime=${renderTime} totalTime=${totalTime}"
            )
            PrerenderTracker.reportTemplateRenderSuccess(
                job.templateModel.templateOriginalUrl,
                renderTime,
                totalTime
            )
            // After this is set, any later callback for this job stops at the completed check
            // above.
            job.completed.set(true)

            // 完成后，清除该模板的失败计数
            job.failCountPool.removeFailCount(job.templateModel)

            // 判断一下渲染总开关是否已经关闭
            if (!WebPrerender.isPrerenderEnabled()) {
                // Prerendering was disabled while this page rendered, so the finished layout is
                // not cached.
                UriUtils.destroyLayout(layout)
                return@launch
            }

            // 标识渲染完成后，缓存 layout 承载容器 到本地池子当中
            val record =
                PrerenderRecord(job.maxRetryCount, job.templateModel, layout, job.startTime, currentTime)
            // If addItem returns false, the record is not pooled. This is reported as a lack of
            // pool capacity, and the layout is destroyed.
            if (job.templatePool.addItem(record)) {
                PrerenderLogger.logDebug(
                    job.logTag,
                    "prerender_completed_add_template_success, template=${job.templateModel}"
                )
                // 把界面切到后台
                layout.onPause()
                // Only a pooled layout is paused and stopped, and only then are listeners told
                // that the available pool has changed.
                layout.onStop()
                WebPrerenderCallbacks.notifyAvailablePoolChange()
            } else {
                PrerenderLogger.logError(
                    job.logTag,
                    "prerender_completed_add_template_fail, template=${job.templateModel}"
                )
                // 报错统计
                PrerenderTracker.reportRenderException(
                    job.templateModel.templateOriginalUrl,
                    renderTime,
                    totalTime,
                    "模版池容量不足"
                )
                UriUtils.destroyLayout(layout)
            }
        }
    }
}

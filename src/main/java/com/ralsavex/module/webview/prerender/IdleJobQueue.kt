/*
 * Runs prerender jobs in the order they arrive, with at most maxRunning jobs in flight. enqueue
 * appends a job to idleJobs, and dispatchNext moves the head into runningMap and posts it. The
 * completion callback then frees that slot and calls dispatchNext again.
 */
package com.ralsavex.module.webview.prerender

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.annotation.RestrictTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 按入队顺序执行Job，同时运行的Job数不超过 maxRunning，运行中的Job完成后再取下一个。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class IdleJobQueue {

    companion object

    val idleJobs: MutableList<Pair<TemplateModel, InnerRunnable>> by lazy { ArrayList() }
    val runningMap: HashMap<TemplateModel, InnerRunnable> by lazy { HashMap() }
    var handler = Handler(Looper.getMainLooper())
    var maxRunning: Int = 2

    /** 正在渲染的模版 */
    fun getRunningTasks(): List<TemplateModel> = runningMap.keys.toList()

    /** 等待渲染的模版，按入队顺序 */
    fun getPendingTasks(): List<TemplateModel> = idleJobs.map { it.first }

    @MainThread
    fun enqueue(key: TemplateModel, job: PrerenderJob) {
        // A key equivalent to one already waiting or running is dropped without notice.
        if (idleJobs.none { TemplateModel.areEquivalent(key, it.first) } &&
                runningMap.keys.none { TemplateModel.areEquivalent(key, it) }) {
            job.lastEventTime = System.currentTimeMillis()
            idleJobs.add(Pair(key, InnerRunnable(this, key, job)))
            dispatchNext()
        }
    }

    private fun dispatchNext() {
        if (runningMap.size < maxRunning && idleJobs.isNotEmpty()) {
            // Each call starts at most one job, and each finished job frees the one slot that this
            // call refills.
            val p = idleJobs.removeAt(0)
            runningMap[p.first] = p.second
            handler.post(p.second)
        }
        // Listeners are told even when nothing started, and one listener that throws does not stop
        // the rest.
        WebPrerenderCallbacks.callbacks.forEach {
            try {
                it.onRenderingPoolChange()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    internal class InnerRunnable(private val queue: IdleJobQueue, private val key: TemplateModel, private val job: PrerenderJob) : Runnable {
        override fun run() {
            fun onComplete() {
                queue.runningMap.remove(key)
                queue.dispatchNext()
            }
            GlobalScope.launch(Dispatchers.Main) {
                // If job.run throws, the slot is still released, so a failing job does not stall
                // the queue.
                try {
                    job.run { onComplete() }
                } catch (t: Throwable) {
                    onComplete()
                }
            }
        }
    }
}

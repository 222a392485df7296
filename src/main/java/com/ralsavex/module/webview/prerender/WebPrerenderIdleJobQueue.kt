/*
 * Factory for the idle job queue. It returns a patched queue when the Robust proxy supplies one,
 * and otherwise a new IdleJobQueue.
 */
package com.ralsavex.module.webview.prerender

internal object WebPrerenderIdleJobQueue : () -> IdleJobQueue {

    @JvmField
    var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    override fun invoke(): IdleJobQueue {
        val result = com.meituan.robust.PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            27679,
            arrayOf<Class<*>>(),
            IdleJobQueue::class.java
        )
        if (result.isSupported) {
            return result.result as IdleJobQueue
        }
        // Each call builds a separate instance, so callers must keep the result if they want to
        // share one queue.
        return IdleJobQueue()
    }
}

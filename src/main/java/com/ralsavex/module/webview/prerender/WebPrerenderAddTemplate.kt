/*
 * Hands a template and its prerender job to the shared idle job queue when run() is called, unless
 * a Robust hot patch set in changeQuickRedirect handles run() first.
 */
package com.ralsavex.module.webview.prerender

internal class WebPrerenderAddTemplate(
    private val templateModel: TemplateModel,
    private val job: PrerenderJob
) {

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    fun run() {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any?>(Unit),
                this,
                changeQuickRedirect,
                false,
                27671,
                arrayOf<Class<*>>(Any::class.java),
                Any::class.java
            ).isSupported
        ) return
        // Reached only when the patch proxy reports that no patch supports this method.
        WebPrerender.idleJobQueue.enqueue(templateModel, job)
    }

}

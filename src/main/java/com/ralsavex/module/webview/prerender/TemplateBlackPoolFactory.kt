/*
 * Each invocation builds a new SynchronizedPool of TemplateHolder objects, passing 1000 to its
 * constructor.
 */
package com.ralsavex.module.webview.prerender

import app.webview.prerender.SynchronizedPool
import app.webview.prerender.TemplateHolder

internal object TemplateBlackPoolFactory : () -> SynchronizedPool<TemplateHolder> {
    override fun invoke() = SynchronizedPool<TemplateHolder>(1000)
}

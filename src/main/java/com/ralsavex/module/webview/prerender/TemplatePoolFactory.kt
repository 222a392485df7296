/*
 * Each invocation builds a new TemplatePool, passing 5 to its constructor.
 */
package com.ralsavex.module.webview.prerender

internal object TemplatePoolFactory : () -> TemplatePool {
    override fun invoke() = TemplatePool(5)
}

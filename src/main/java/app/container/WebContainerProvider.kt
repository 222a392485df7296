/*
 * Exposes an optional WebContainerLayout and lets callers switch the provider between active and
 * inactive.
 */
package app.container

import com.ralsavex.module.webview.container.widget.WebContainerLayout

interface WebContainerProvider {
    fun getContainer(): WebContainerLayout?
    fun setActive(active: Boolean)
}

/*
 * Defines a debugger tab for one web container whose content is a WebPrerenderDebuggerFragment. It
 * is placed by getOrder and shown only when WebPrerender lists the container.
 */
package i.d0.i.f0.c.n.prerender

import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.debugger.plugin.prerender.WebPrerenderDebuggerFragment
import com.ralsavex.module.webview.prerender.WebPrerender
import debugger.plugin.DebuggerHost
import debugger.plugin.DebuggerPlugin

class PrerenderTab(host: DebuggerHost, webContainerLayout: WebContainerLayout) : DebuggerPlugin(host, webContainerLayout) {

    override fun getTitle(): String = "预渲染"

    override fun getOrder(): Int = 300

    override fun createFragment(): WebPrerenderDebuggerFragment = WebPrerenderDebuggerFragment(this)

    // The tab is shown only when this container was prerendered
    override fun isAvailable(): Boolean {
        // Only the container's uniqueId is matched; what is stored with it is not examined here.
        return WebPrerender.prerenderRecords.contains(webContainerLayout.uniqueId)
    }
}

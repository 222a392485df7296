/*
 * Defines a debugger tab for one web container whose content is a WebPrefetchDebuggerFragment. It
 * is placed by getOrder and shown only when WebPrefetch holds records for the container's
 * uniqueId.
 */
package i.d0.i.f0.c.n.prefetch

import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.debugger.plugin.prefetch.WebPrefetchDebuggerFragment
import com.ralsavex.module.webview.prefetch.WebPrefetch
import debugger.plugin.DebuggerHost
import debugger.plugin.DebuggerPlugin

class PrefetchTab(host: DebuggerHost, webContainerLayout: WebContainerLayout) : DebuggerPlugin(host, webContainerLayout) {

    override fun getTitle(): String = "预请求"

    override fun getOrder(): Int = 400

    override fun createFragment(): WebPrefetchDebuggerFragment = WebPrefetchDebuggerFragment(this)

    // The tab is shown only when at least one prefetch record of this container is flagged
    override fun isAvailable(): Boolean {
        val prefetchs = WebPrefetch.getRecordsForContainer(webContainerLayout.uniqueId)
        // The null check lets any run on a non-null list of pairs. For example, [(a, false), (b,
        // true)] gives true and [(a, false)] gives false.
        return !prefetchs.isNullOrEmpty() && prefetchs.any { it.second }
    }
}

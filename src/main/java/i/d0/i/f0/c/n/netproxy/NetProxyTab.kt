/*
 * Defines a debugger tab for one web container whose content is a WebNetProxyDebuggerFragment. The
 * host places it by getOrder and shows it only when NetProxyAbility holds records under the
 * container's uniqueId.
 */
package i.d0.i.f0.c.n.netproxy

import com.ralsavex.module.webview.common.ability.app.netproxy.NetProxyAbility
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.debugger.plugin.netproxy.WebNetProxyDebuggerFragment
import debugger.plugin.DebuggerHost
import debugger.plugin.DebuggerPlugin

class NetProxyTab(host: DebuggerHost, webContainerLayout: WebContainerLayout) : DebuggerPlugin(host, webContainerLayout) {

    override fun getTitle(): String = "代理请求"

    /**
     * This is the sort key among tabs; the prefetch and prerender tabs use 400 and 300.
     */
    override fun getOrder(): Int = 500

    override fun createFragment(): WebNetProxyDebuggerFragment = WebNetProxyDebuggerFragment(this)

    // The tab is shown only when proxied requests were recorded for this container
    override fun isAvailable(): Boolean {
        val records: Collection<Any>? =
            NetProxyAbility.getSortedRecords(webContainerLayout.uniqueId)
        // A null result and an empty collection both give false. One record or more gives true.
        return records.isNullOrEmpty().not()
    }
}

/*
 * Overview plugin that is always available and has the lowest possible order. Fragment creation
 * goes through the same two patch checks as the other plugins before it falls back to building a
 * WebSummaryDebuggerFragment.
 */
package debugger.plugin

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.debugger.plugin.IWebDebuggerFragment
import com.ralsavex.module.webview.debugger.plugin.WebSummaryDebuggerFragment

/**
 * summary plugin
 */
class SummaryPlugin(host: DebuggerHost, webContainerLayout: WebContainerLayout) :
    DebuggerPlugin(host, webContainerLayout) {
    override fun createFragment(): IWebDebuggerFragment {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            26938,
            arrayOfNulls(0),
            IWebDebuggerFragment::class.java
        )
        if (result.isSupported) {
            return result.result as IWebDebuggerFragment
        }
        // When no patch supplies the instance, the summary fragment is constructed with this
        // plugin.
        val fragmentResult: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            26937,
            arrayOfNulls(0),
            WebSummaryDebuggerFragment::class.java
        )
        return if (fragmentResult.isSupported) fragmentResult.result as WebSummaryDebuggerFragment
        else WebSummaryDebuggerFragment(this)
    }

    override fun getTitle(): String {
        return "概览"
    }

    override fun getOrder(): Int {
        // Int.MIN_VALUE, so no other plugin's order value can be smaller than this one.
        return Int.MIN_VALUE
    }

    /**
     * Unlike the other plugins, it has no data check and no patch hook.
     */
    override fun isAvailable(): Boolean {
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Plugin for the JS interface call log page, available only when native call logs exist for this
 * container. Fragment creation and availability each consult PatchProxy first and return a patch's
 * result when one supports the call. Otherwise they build a WebInvokeLogDebuggerFragment or query
 * JSInvokeLogMonitor. Its order of 150 places it after the summary plugin's Int.MIN_VALUE.
 */
package debugger.plugin.invokelog

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.debugger.plugin.IWebDebuggerFragment
import com.ralsavex.module.webview.debugger.plugin.invokelog.WebInvokeLogDebuggerFragment

import debugger.plugin.DebuggerHost
import debugger.plugin.DebuggerPlugin

/**
 * JS 接口调用日志插件
 */
class InvokeLogPlugin(host: DebuggerHost, webContainerLayout: WebContainerLayout) :
    DebuggerPlugin(host, webContainerLayout) {
    override fun createFragment(): IWebDebuggerFragment {
        // A supported patch replaces the whole method body.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            27011,
            arrayOfNulls(0),
            IWebDebuggerFragment::class.java
        )
        if (result.isSupported) {
            return result.result as IWebDebuggerFragment
        }
        // Lets a patch provide the fragment object; without one, a new fragment wraps this plugin.
        val fragmentResult: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            27009,
            arrayOfNulls(0),
            WebInvokeLogDebuggerFragment::class.java
        )
        return if (fragmentResult.isSupported) fragmentResult.result as WebInvokeLogDebuggerFragment
        else WebInvokeLogDebuggerFragment(this)
    }

    override fun isAvailable(): Boolean {
        // A patch may decide availability, and its result is unboxed to Boolean.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            27010,
            arrayOfNulls(0),
            Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Logs are keyed by the container's uniqueId; a null or empty list means no calls were
        // recorded, so the plugin reports itself unavailable.
        return !JSInvokeLogMonitor.getNativeLogs(webContainerLayout.uniqueId)
            .isNullOrEmpty()
    }

    override fun getTitle(): String {
        return "接口调用"
    }

    override fun getOrder(): Int {
        return 150
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Storage plugin that builds a WebNativeStorageFragment unless a patch supplies the fragment, and
 * reports itself unavailable whatever the container's state.
 */
package debugger.plugin.storage

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.debugger.plugin.IWebDebuggerFragment
import com.ralsavex.module.webview.debugger.plugin.nativestorage.WebNativeStorageFragment

import debugger.plugin.DebuggerHost
import debugger.plugin.DebuggerPlugin

/**
 * storage plugin
 */
class NativeStoragePlugin(host: DebuggerHost, webContainerLayout: WebContainerLayout) :
    DebuggerPlugin(host, webContainerLayout) {
    override fun createFragment(): IWebDebuggerFragment {
        // There is only one patch check here: when it is unsupported, the fragment is built
        // directly, with no separate hook for the constructor.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            27061,
            arrayOfNulls(0),
            IWebDebuggerFragment::class.java
        )
        if (result.isSupported) {
            return result.result as IWebDebuggerFragment
        }
        return WebNativeStorageFragment(this)
    }

    /**
     * title
     */
    override fun getTitle(): String= "Storage"

    /**
     * order
     */
    override fun getOrder(): Int {
        // 700 is the highest order among the plugins shown here.
        return 700
    }

    /**
     * available
     */
    override fun isAvailable(): Boolean {
        // Returns false with no patch hook, so no patch can change availability through this
        // method.
        return false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

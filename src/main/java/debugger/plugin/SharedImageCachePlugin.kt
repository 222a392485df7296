/*
 * Debugger plugin for shared image cache reuse that is available only when the container has cache
 * records. Each method that calls PatchProxy first lets an installed patch answer through
 * changeQuickRedirect, and runs the plain body when no patch supports the call. Title and order
 * are fixed, and 600 sets its place among the other plugins.
 */
package debugger.plugin

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.shared_image_cache.webview_ability.SharedImageCacheWebViewAbility
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.debugger.plugin.IWebDebuggerFragment
import com.ralsavex.module.webview.debugger.plugin.WebSharedImageCacheDebuggerFragment

/**
 * 图片缓存复用 扩展
 */
class SharedImageCachePlugin(host: DebuggerHost, webContainerLayout: WebContainerLayout) :
    DebuggerPlugin(host, webContainerLayout) {
    override fun createFragment(): IWebDebuggerFragment {
        // If a patch supports this call, its fragment is returned and the rest of the method is
        // skipped.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            26983,
            arrayOfNulls(0),
            IWebDebuggerFragment::class.java
        )
        if (result.isSupported) {
            return result.result as IWebDebuggerFragment
        }
        // A second check lets a patch supply the fragment instance itself; otherwise a new
        // fragment is built around this plugin.
        val fragmentResult: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            26981,
            arrayOfNulls(0),
            WebSharedImageCacheDebuggerFragment::class.java
        )
        return if (fragmentResult.isSupported) fragmentResult.result as WebSharedImageCacheDebuggerFragment
        else WebSharedImageCacheDebuggerFragment(this)
    }

    override fun isAvailable(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            26982,
            arrayOfNulls(0),
            Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Records are looked up by the container's uniqueId; null and empty both mean there is
        // nothing to show, so the plugin reports itself unavailable.
        return !SharedImageCacheWebViewAbility.getRecordsFor(webContainerLayout.uniqueId).isNullOrEmpty()
    }

    override fun getTitle(): String {
        return "图片缓存复用"
    }

    override fun getOrder(): Int {
        return 600
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

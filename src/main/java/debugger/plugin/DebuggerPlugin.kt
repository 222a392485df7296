/*
 * Base for debugger plugins: each one binds one host and one web container. Subclasses supply the
 * fragment, title, order and availability that describe one debugger page.
 */
package debugger.plugin

import app.ui.ids.plugin.ShowItemVo
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.debugger.plugin.IWebDebuggerFragment

/**
 * web debugger plugin interface
 */
abstract class DebuggerPlugin(
    /**
     * 关联的 host
     */
    val host: DebuggerHost,
    /**
     * 关联的 container
     */
    val webContainerLayout: WebContainerLayout
): ShowItemVo {
    /**
     * Alias of webContainerLayout; both read the same instance.
     */
    val container: WebContainerLayout get() = webContainerLayout

    /**
     * 构建页面
     */
    abstract fun createFragment(): IWebDebuggerFragment

    /**
     * 展示的名称
     */
    abstract fun getTitle(): String

    /**
     * 显示顺序
     */
    abstract override fun getOrder(): Int

    /**
     * 是否可用
     */
    abstract fun isAvailable(): Boolean

    /**
     * Subclasses declare their own changeQuickRedirect, and their proxied methods read that one
     * instead of this one.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

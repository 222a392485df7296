/*
 * Adds a debugger panel that shows facts about one web container. createFragment returns a
 * fragment that, when its view is created, reads the container's id, its host activity class, the
 * WebView's current url and the user agent. It lists them as label and value rows in a vertical
 * list inside a ScrollView. Missing values show as "无".
 */
package com.ralsavex.module.webview.debugger.plugin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.debugger.widget.LabelValueView
import debugger.plugin.DebuggerHost
import debugger.plugin.DebuggerPlugin
import jsbridge.ability.hostActivity

/**
 * 容器信息插件：展示当前 WebContainerLayout 的基本信息（容器 ID、宿主页面、当前地址、UA）
 */
class ContainerInfoPlugin(host: DebuggerHost, webContainerLayout: WebContainerLayout) :
    DebuggerPlugin(host, webContainerLayout) {

    /**
     * Builds a new fragment on each call.
     */
    override fun createFragment(): IWebDebuggerFragment = ContainerInfoFragment(this)

    /**
     * Panel title shown by the debugger.
     */
    override fun getTitle(): String = "容器信息"

    /**
     * 排在概览（Int.MIN_VALUE）之后、接口调用（150）之前
     */
    override fun getOrder(): Int = 100

    /**
     * 每个容器都有这些信息，始终可用
     */
    override fun isAvailable(): Boolean = true

    class ContainerInfoFragment(plugin: ContainerInfoPlugin) : IWebDebuggerFragment(plugin) {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = requireContext()
            // The container is read through the plugin this fragment was built with.
            val layout = plugin.container
            val list = LinearLayout(context)
            list.orientation = LinearLayout.VERTICAL
            // Values are read once when the view is built, so a later navigation does not change
            // the shown url until the view is created again.
            val rows = listOf(
                "容器ID" to layout.uniqueId,
                "宿主页面" to (layout.host?.hostActivity?.javaClass?.name ?: "无"),
                "当前地址" to (layout.webView?.url ?: "无"),
                "UserAgent" to (layout.webView?.settings?.userAgentString ?: "无")
            )
            // Rows appear in the order of the list above.
            rows.forEach { (label, value) ->
                list.addView(LabelValueView.create(context, label, value))
            }
            // The ScrollView lets long values such as the user agent scroll instead of being cut
            // off.
            val scrollView = ScrollView(context)
            scrollView.addView(list)
            return scrollView
        }
    }
}

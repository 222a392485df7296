/*
 * Hosts a set of debugger plugins for one web container inside a dialog-style activity, with a
 * horizontal tab strip above a paged content area. onCreate reads the container's unique id from
 * the intent, looks up the container through WebDebugger, builds the plugin list and only then
 * sets up the dialog and its content. Both adapters receive the same plugin list, so a tab's
 * position and its page's position match. currTabIndex is the shared selection that tab clicks,
 * page swipes and plugin-requested switches all update. Closing always goes through the dialog's
 * dismiss, whose callback performs the real finish.
 */
package com.ralsavex.module.webview.debugger

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralsavex.module.dialog_style_layout.DialogStyle
import com.ralsavex.module.dialog_style_layout.DialogStyleLayout
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.debugger.plugin.ContainerInfoPlugin
import debugger.plugin.DebuggerHost
import debugger.plugin.DebuggerPlugin
import debugger.plugin.SummaryPlugin
import com.ralsavex.module.webview.debugger.plugin.WebResourceDebugger
import debugger.plugin.invokelog.InvokeLogPlugin
import i.d0.i.f0.c.n.netproxy.NetProxyTab
import i.d0.i.f0.c.n.prefetch.PrefetchTab
import i.d0.i.f0.c.n.prerender.PrerenderTab
import debugger.plugin.storage.NativeStoragePlugin
import debugger.plugin.SharedImageCachePlugin
import app.ui.ids.ItemOrderComparator
import app.ui.ids.ProgressCallback

internal class WebDebuggerActivity : FragmentActivity(), DebuggerHost {

    /**
     * Index into plugins of the selected tab and page; starting at 0 means the first plugin after
     * sorting is shown first.
     */
    private var currTabIndex = 0

    private lateinit var plugins: List<DebuggerPlugin>

    private lateinit var tabContainer: RecyclerView

    private lateinit var contentContainer: ViewPager2

    /**
     * 当前的 WebContainerLayout 的唯一标识
     */
    private lateinit var webContainerLayoutUniqueId: String

    private val dialogStyleLayout by lazy {
        DialogStyleLayout(this)
    }

    private val pluginAdapter by lazy {
        WebDebuggerPluginAdapter(this)
    }

    private val tabAdapter by lazy {
        WebDebuggerPluginTabAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dialogStyleLayout)
        val uniqueId = intent.extras?.getString("webContainerUniqueId") ?: ""
        webContainerLayoutUniqueId = uniqueId
        // Must run before initDialogContentLayout, since both adapters are filled from plugins; a
        // null container yields an empty list.
        var webContainerLayout: WebContainerLayout? = WebDebugger.getWebContainerLayout(uniqueId)
        plugins = createWebContainerPlugins(this, webContainerLayout)
        initDialogStyleLayout()
        initDialogContentLayout()
    }

    @SuppressLint("InflateParams")
    private fun initDialogStyleLayout() {
        val dialogStyleLayout = this.dialogStyleLayout
        dialogStyleLayout.setContentView(LayoutInflater.from(this).inflate(R.layout.web_debugger_activity, null))
        dialogStyleLayout.dialogStyle = DialogStyle(heightRatio = 0.88f)
        dialogStyleLayout.callback = object : DialogStyleLayout.DialogStyleLayoutCallback {
            override fun onShowCancelled() {

            }

            override fun onDismiss() {
                realFinish()
            }

            override fun onReshow() {

            }

            override fun onAlreadyShown() {

            }
        }
        // Shows the dialog 50 ms later through the view's message queue, so show runs after
        // onCreate has returned.
        dialogStyleLayout.postDelayed({
            dialogStyleLayout.show()
        }, 50)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initDialogContentLayout() {
        // 关闭按钮回调
        findViewById<View>(R.id.web_debugger_close).setOnClickListener {
            dialogStyleLayout.dismiss()
        }
        // tab 栏
        tabContainer = findViewById(R.id.web_debugger_tab_container)
        tabContainer.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        tabContainer.adapter = tabAdapter
        // Tab clicks go through switchToTabIndex, which ignores out-of-range indexes and the
        // already selected tab.
        tabAdapter.tabClickCallback = object : ProgressCallback {
            override fun onProgress(tabIndex: Int) {
                switchToTabIndex(tabIndex)
            }
        }
        // 初始化 tab 布局
        tabAdapter.plugins.addAll(plugins)
        tabAdapter.currentTabIndex = currTabIndex
        tabAdapter.notifyDataSetChanged()
        // 主内容区
        contentContainer = findViewById(R.id.web_debugger_content_container)
        // Keeps the tab strip in step when the user swipes pages; when switchToTabIndex moved the
        // pager, this repeats the same assignments.
        contentContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currTabIndex = position
                tabContainer.smoothScrollToPosition(currTabIndex)
                tabAdapter.currentTabIndex = currTabIndex
            }
        })
        contentContainer.adapter = pluginAdapter
        pluginAdapter.plugins.addAll(plugins)
        pluginAdapter.notifyDataSetChanged()
        // Sets the pager to the current index after its items are loaded.
        contentContainer.currentItem = currTabIndex
    }

    private fun realFinish() {
        super.finish()
        // Passing 0 for both animations turns off the window transition when the activity closes.
        overridePendingTransition(0, 0)
    }


    private fun switchToTabIndex(index: Int) {
        // Rejects -1 from indexOf in switchToPlugin, so a plugin missing from the list does
        // nothing; with 9 plugins, index 9 is also rejected.
        if (index < 0 || index >= plugins.size || index == currTabIndex) {
            return
        }
        currTabIndex = index
        tabContainer.smoothScrollToPosition(currTabIndex)
        tabAdapter.currentTabIndex = currTabIndex
        contentContainer.setCurrentItem(currTabIndex, true)
    }

    /**
     * finish only dismisses the dialog; the activity actually closes when onDismiss calls
     * realFinish, which calls super.finish directly, so finish is not re-entered.
     */
    override fun finish() {
        dialogStyleLayout.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the container by the id read in onCreate.
        WebDebugger.removeWebContainerLayout(webContainerLayoutUniqueId)
    }

    override fun getPlugins(): List<DebuggerPlugin> {
        return plugins
    }

    override fun switchToPlugin(plugin: DebuggerPlugin) {
        // Lets a plugin ask the host to show another plugin, looked up by identity or equals in
        // the same list.
        switchToTabIndex(plugins.indexOf(plugin))
    }

    companion object {

        /**
         * Each plugin gets the host and the container; the list is sorted with
         * ItemOrderComparator, so tab order comes from that comparator, not from the order of the
         * add calls.
         */
        private fun createWebContainerPlugins(host: DebuggerHost, webContainerLayout: WebContainerLayout?): List<DebuggerPlugin> {
            val list = ArrayList<DebuggerPlugin>()
            if (webContainerLayout != null) {
                list.add(SummaryPlugin(host, webContainerLayout))
                list.add(NativeStoragePlugin(host, webContainerLayout))
                list.add(PrerenderTab(host, webContainerLayout))
                list.add(WebResourceDebugger(host, webContainerLayout))
                list.add(PrefetchTab(host, webContainerLayout))
                list.add(ContainerInfoPlugin(host, webContainerLayout))
                list.add(InvokeLogPlugin(host, webContainerLayout))
                list.add(NetProxyTab(host, webContainerLayout))
                list.add(SharedImageCachePlugin(host, webContainerLayout))
                list.sortWith(ItemOrderComparator<DebuggerPlugin>())
            }
            return list
        }
    }
}

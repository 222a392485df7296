/*
 * Shows the debugger plugins for one RN container inside a dialog-style layout, with a horizontal
 * tab strip above a ViewPager2 of plugin pages. onCreate reads a container id from the intent,
 * looks the container up through RNDebugger, builds the plugin list and then wires the dialog and
 * content views; the list must exist before the content views are set up, because both adapters
 * copy it. Tab clicks, page swipes and switchToPlugin all update currTabIndex, which keeps the
 * strip and the pager in step. Closing always goes through dismissing the dialog, whose onDismiss
 * callback finishes the activity, and onDestroy removes the container entry. Most methods first
 * offer their call to PatchProxy.proxy and return early when it reports isSupported.
 */
package com.ralsavex.module.rn.debugger

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.rn.container.host.RNContainerHost
import app.res.color2.IntCallback
import app.res.color2.LayoutRes2
import app.res.color2.MetricComparator
import app.res.color2.ViewIds
import debugger.plugin2.DebuggerPlugin
import debugger.plugin2.OverviewPlugin
import debugger.plugin2.PluginHost
import debugger.plugin.devsupport.DevSupportPlugin
import debugger.plugin.invokelog2.InvokeLogPlugin
import app.rn.debugger.plugin.log.ContainerLogPlugin
import debugger.plugin.logcat.LogcatPlugin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.dialog_style_layout.DialogStyle
import com.ralsavex.module.dialog_style_layout.DialogStyleLayout

/**
 * Acts as the PluginHost for every plugin it creates, so plugins can read the shared list and ask
 * for a tab switch through switchToPlugin.
 */
@NBSInstrumented
class RNDebuggerActivity : FragmentActivity(), PluginHost {

    companion object {
        /**
         * Static field passed to every PatchProxy.proxy call in this class, including the calls
         * made from the anonymous callbacks.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Builds the plugins in a fixed order and then sorts them, so tab positions follow the
         * sorted order rather than the order of the add calls. A null container yields an empty
         * list, which leaves both the tab strip and the pager empty.
         */
        private fun createPlugins(host: PluginHost, rnContainer: RNContainerHost?): List<DebuggerPlugin> {

            val patch = PatchProxy.proxy(arrayOf(host, rnContainer),
                    this, changeQuickRedirect, false, 23887,
                    arrayOf(PluginHost::class.java, RNContainerHost::class.java),
                    List::class.java)
            // The cast is unchecked, so a patch result of another element type would only fail
            // later, when a plugin is read.
            if (patch.isSupported) return patch.result as List<DebuggerPlugin>

            val list = mutableListOf<DebuggerPlugin>()
            rnContainer?.apply {
                list.add(OverviewPlugin(host, this))
                list.add(DevSupportPlugin(host, this))

                list.add(ContainerLogPlugin(host, this))
                list.add(InvokeLogPlugin(host, this))

                list.add(LogcatPlugin(host, this))

                if (list.size > 1) {
                    // From here on, every index in this class (currTabIndex, tab clicks, pager
                    // positions) refers to a position in this sorted list.
                    list.sortWith(MetricComparator<DebuggerPlugin>())
                }
            }
            return list
        }
    }

    /**
     * Created lazily on first access, which is the setContentView call in onCreate; finish() and
     * the close button reach the same instance.
     */
    private val dialogStyleLayout: DialogStyleLayout by lazy {

        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                23890,
                arrayOf<Class<*>>(), DialogStyleLayout::class.java)
        if (patch.isSupported) return@lazy patch.result as DialogStyleLayout

        DialogStyleLayout(this)
    }

    private lateinit var plugins: List<DebuggerPlugin>
    /**
     * Holds the id read in onCreate; onDestroy reuses it to remove the container entry from
     * RNDebugger.
     */
    private lateinit var webContainerLayoutUniqueId: String

    /**
     * Selected tab and page position, shared by tab clicks, page-change callbacks and
     * switchToPlugin; it starts at 0, so the first sorted plugin is shown first.
     */
    private var currTabIndex: Int = 0

    /**
     * The only path that really ends the activity. overridePendingTransition(0, 0) suppresses the
     * window transition animation.
     */
    private fun realFinish() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                23878,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) return

        super.finish()
        overridePendingTransition(0, 0)
    }

    // Only dismisses the dialog; the activity really finishes from the dialog's onDismiss callback.
    override fun finish() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                23877,
                arrayOf<Class<*>>(),
                Void.TYPE).isSupported) return

        dialogStyleLayout.dismiss()
    }

    /**
     * Returns the list assigned in onCreate; calling this before that assignment throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    override fun getPlugins(): List<DebuggerPlugin> {

        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                23880,
                arrayOf<Class<*>>(), List::class.java)
        if (patch.isSupported) return patch.result as List<DebuggerPlugin>

        return plugins
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateBeginIns(this)
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false,
                23873,
                arrayOf(Bundle::class.java),
                Void.TYPE).isSupported) {
            com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(dialogStyleLayout)

        // Falls back to an empty string when the extras or the key are missing, so the lateinit
        // property is always assigned here.
        webContainerLayoutUniqueId = intent.extras?.getString("webContainerUniqueId") ?: ""

        // This must run before initDialogContentLayout, which copies plugins into both adapters
        // and reads plugins.size indirectly through switchToTabIndex.
        plugins = createPlugins(this,
                RNDebugger.getRnContainer(webContainerLayoutUniqueId))
        initDialogStyleLayout()
        initDialogContentLayout()
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    @SuppressLint("InflateParams")
    private fun initDialogStyleLayout() {

        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                23874,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) return

        // Inflated with no parent, hence the InflateParams suppression; the root's XML layout
        // params are not applied until the dialog layout adds it.
        val root = LayoutInflater.from(this)
                .inflate(LayoutRes2.rn_debugger_activity, null)
        dialogStyleLayout.setContentView(root)

        val dialogStyle = DialogStyle(
                heightRatio = 0.88f,
                cornerRadius = 32,
        )
        dialogStyleLayout.dialogStyle = dialogStyle

        // Only onDismiss does work. It is the single route to realFinish, so the close button,
        // finish() and any dismissal started by the layout itself all end the activity the same
        // way.
        dialogStyleLayout.callback = (object : DialogStyleLayout.DialogStyleLayoutCallback {
            override fun onDismiss() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                        23894,
                        arrayOf<Class<*>>(), Void.TYPE).isSupported) return

                realFinish()
            }

            override fun onAlreadyShown() {}

            override fun onReshow() {}

            override fun onShowCancelled() {}
        })

        // The show call runs 50 ms later on the view's message queue, after onCreate has returned
        // and the tab and page views have been wired.
        dialogStyleLayout.postDelayed({
            if (PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true,
                    23882,
                    arrayOf(RNDebuggerActivity::class.java), Void.TYPE).isSupported) return@postDelayed
            dialogStyleLayout.show()
        }, 50)
    }

    private val pluginAdapter: WebDebuggerPluginAdapter by lazy {

        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                23895,
                arrayOf<Class<*>>(), WebDebuggerPluginAdapter::class.java)
        if (patch.isSupported) return@lazy patch.result as WebDebuggerPluginAdapter

        WebDebuggerPluginAdapter(this)
    }

    private val tabAdapter: WebDebuggerPluginTabAdapter by lazy {

        val patch = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, false,
                23897,
                arrayOf<Class<*>>(), WebDebuggerPluginTabAdapter::class.java)
        if (patch.isSupported) return@lazy patch.result as WebDebuggerPluginTabAdapter

        WebDebuggerPluginTabAdapter()
    }

    private lateinit var tabContainer: RecyclerView
    private lateinit var contentContainer: ViewPager2

    @SuppressLint("NotifyDataSetChanged")
    private fun initDialogContentLayout() {

        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                23875,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) return

        // The close button dismisses the dialog rather than finishing directly, so it shares the
        // finish() path through onDismiss.
        findViewById<View>(ViewIds.web_debugger_close).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            if (PatchProxy.proxy(arrayOf(this, view), null, changeQuickRedirect, true,
                    23883,
                    arrayOf(RNDebuggerActivity::class.java, View::class.java),
                    Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }

            AutoTrackClick.autoTrackOnClick(view)
            dialogStyleLayout.dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }

        tabContainer = findViewById(ViewIds.web_debugger_tab_container)
        tabContainer.layoutManager = LinearLayoutManager(this,
                RecyclerView.HORIZONTAL,
                false)
        tabContainer.adapter = tabAdapter

        // A tab click passes the tab position, which goes through the range and same-tab checks in
        // switchToTabIndex.
        tabAdapter.tabClickCallback = (object : IntCallback {

            override fun accept(data: Int) {
                if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false,
                        23892,
                        arrayOf(Int::class.java),
                        Void.TYPE).isSupported) return

                switchToTabIndex(data)
            }
        })
        // The adapter keeps its own list, filled by copying; changing plugins afterwards would not
        // reach the tab strip without another addAll and refresh.
        tabAdapter.plugins.addAll(plugins)
        tabAdapter.currentTabIndex = currTabIndex
        tabAdapter.notifyDataSetChanged()

        contentContainer = findViewById(ViewIds.web_debugger_content_container)
        // Registered before the adapter is set. Swipes update currTabIndex and the tab highlight
        // directly, without going through switchToTabIndex.
        contentContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false,
                        23893,
                        arrayOf(Int::class.java),
                        Void.TYPE).isSupported) return

                // When switchToTabIndex starts the page change, this callback fires with the index
                // it already stored, so the reassignment leaves the state unchanged.
                currTabIndex = position

                tabContainer.smoothScrollToPosition(currTabIndex)
                tabAdapter.currentTabIndex = currTabIndex
            }
        })
        contentContainer.adapter = pluginAdapter
        pluginAdapter.plugins.addAll(plugins)
        pluginAdapter.notifyDataSetChanged()
        // Jumps without animation to the initial position, which is 0 at creation.
        contentContainer.setCurrentItem(currTabIndex)
    }

    private fun switchToTabIndex(index: Int) {
        if (PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect, false,
                        23876,
                        arrayOf(Int::class.java),
                        Void.TYPE).isSupported) return

        // Ignores out-of-range and repeated selections. For example, with five plugins an index of
        // 5 or -1 returns early, and clicking the already selected tab does nothing.
        if (index < 0 || index >= plugins.size || index == currTabIndex) return

        currTabIndex = index

        tabContainer.smoothScrollToPosition(currTabIndex)
        tabAdapter.currentTabIndex = currTabIndex

        // Animates the pager to the new page; the resulting onPageSelected call stores the same
        // index again.
        contentContainer.setCurrentItem(currTabIndex, true)
    }

    override fun switchToPlugin(plugin: DebuggerPlugin) {
        if (PatchProxy.proxy(arrayOf(plugin), this, changeQuickRedirect, false,
                23881,
                arrayOf(DebuggerPlugin::class.java),
                Void.TYPE).isSupported) return

        // indexOf uses equals and returns -1 for a plugin not in the list, which the range check
        // in switchToTabIndex then ignores.
        switchToTabIndex(plugins.indexOf(plugin))
    }

    override fun onDestroy() {

        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                23879,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) return

        super.onDestroy()
        // Removes the container entry registered under the id read in onCreate, after the
        // activity's own teardown.
        RNDebugger.removeRnContainer(webContainerLayoutUniqueId)
    }

    /**
     * This and the lifecycle overrides below pass their calls to super unchanged and only wrap
     * them in the NBS instrumentation calls; they have no patch check.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}

/*
 * Collects resource-hit records and skeleton-span records for each web container and exposes them
 * to a debugger panel. Records are kept in two companion maps keyed by the container layout's
 * uniqueId. The monitor listener moves each callback onto the main dispatcher, finds the container
 * for the reporting view through WebDebugger, and appends the record to that container's list. The
 * lifecycle callback drops both lists when the container reaches ON_DESTROY. A plugin instance
 * counts as available only when its own container has at least one resource record.
 */
package com.ralsavex.module.webview.debugger.plugin

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.ralsavex.module.webview.container.helper.WebLifecycleMonitor
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.debugger.WebDebugger
import com.ralsavex.module.zzwebresource.ability.skeleton.widget.SkeletonView
import com.ralsavex.module.zzwebresource.common.monitor.WebResMonitor
import debugger.plugin.DebuggerHost
import debugger.plugin.DebuggerPlugin
import i.d0.i.h0.g.model.ResourceMeta
import i.d0.i.h0.g.model.Span
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebResourceDebugger(host: DebuggerHost,
                          webContainerLayout: WebContainerLayout,
) : DebuggerPlugin(host, webContainerLayout) {

    companion object {

        /**
         * store all offline records of every web container layout, key is `uniqueId` of
         * [WebContainerLayout], value is key's effective offline records. records will be evicted
         * when the layout finish lifecycle, see [lifecycleListener] for more details.
         */
        internal val offlineRecords: MutableMap<String, MutableList<ResourceMeta>> = mutableMapOf()
        /**
         * Skeleton spans per container uniqueId, filled and evicted in the same way as
         * offlineRecords.
         */
        internal val skeletonRecords: MutableMap<String, MutableList<Span>> = mutableMapOf()

        /**
         * Returns null when the id has no list. Otherwise it returns a new list sorted ascending
         * by timestamp, and the stored list keeps its arrival order.
         */
        fun getSortedRecords(uniqueId: String): List<ResourceMeta>? {
            return offlineRecords[uniqueId]?.sortedWith(RecordComparator())
        }

        /**
         * This impl will not do time-consuming work in [Listener] callback method, greatly reduce
         * impact on WebView layer.
         */
        internal val webResMonitorListener: WebResMonitor.Listener = object : WebResMonitor.Listener {
            override fun onWebViewResource(webView: WebView, hitRecord: ResourceMeta) {
                // The work is launched on the main dispatcher, so the WebView callback returns at
                // once and both listeners mutate the maps from the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    val webContainerLayout = WebDebugger.instance.findContainerLayout(webView)
                    // A hit whose view has no known container, or whose container has a null
                    // uniqueId, is silently dropped.
                    webContainerLayout?.let { layout ->
                        layout.uniqueId?.let { id ->
                            val records = offlineRecords.getOrPut(id) { mutableListOf() }
                            records.add(hitRecord)
                        }
                    }
                }
            }

            override fun onSkeletonStateChanged(skeletonView: SkeletonView, hitRecord: Span) {
                GlobalScope.launch(Dispatchers.Main) {
                    // The container is looked up from the skeleton view itself rather than from a
                    // WebView.
                    val webContainerLayout = WebDebugger.instance.findContainerLayout(skeletonView)
                    webContainerLayout?.let { layout ->
                        layout.uniqueId?.let { id ->
                            val records = skeletonRecords.getOrPut(id) { mutableListOf() }
                            records.add(hitRecord)
                        }
                    }
                }
            }
        }

        internal val lifecycleListener = object : WebLifecycleMonitor.LifecycleCallback {
            override fun onLifecycleChanged(webContainerLayout: WebContainerLayout, event: Lifecycle.Event) {
                // Every other lifecycle event is ignored, so records persist until the container
                // is destroyed.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    offlineRecords.remove(webContainerLayout.uniqueId)
                    skeletonRecords.remove(webContainerLayout.uniqueId)
                }
            }

        }
    }

    /**
     * Orders records by timestamp only. Because sortedWith is stable, records with equal
     * timestamps stay in insertion order.
     */
    private class RecordComparator : Comparator<ResourceMeta> {
        override fun compare(o1: ResourceMeta, o2: ResourceMeta): Int {
            return compareValues(o1.timestamp, o2.timestamp)
        }
    }

    override fun getTitle(): String = "离线包"

    override fun getOrder(): Int = 200

    override fun isAvailable(): Boolean {
        // Only resource records count here. A container that has skeleton spans but no resource
        // hits still reports unavailable.
        val records = getSortedRecords(uniqueId = container.uniqueId)
        return !(records.isNullOrEmpty())
    }

    override fun createFragment(): IWebDebuggerFragment {
        return WebResourceDebuggerFragment(this)
    }
}

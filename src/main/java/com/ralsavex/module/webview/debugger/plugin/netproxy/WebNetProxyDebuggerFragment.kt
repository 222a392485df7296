/*
 * Shows a debugger tab that lists proxied network requests for the plugin's container.
 * onCreateView inflates the layout, attaches a vertical list to the adapter, loads the records
 * once and registers with WebNetProxyMonitor; onDestroyView unregisters. Each change notification
 * reloads the sorted records for the container's uniqueId, updates the count in the label and
 * replaces the adapter's data. As in the adapter and view holder, each method first defers to a
 * supported PatchProxy result before running its own body.
 */
package com.ralsavex.module.webview.debugger.plugin.netproxy

import android.annotation.SuppressLint
import i.d0.i.f0.c.n.netproxy.NetProxyTab
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.webview.common.ability.app.netproxy.NetProxyAbility
import com.ralsavex.module.webview.debugger.R
import com.ralsavex.module.webview.debugger.plugin.IWebDebuggerFragment
import com.ralsavex.module.webview.netproxy.WebNetProxyMonitor

/**
 * 网络代理
 *
 */
@NBSInstrumented
class WebNetProxyDebuggerFragment(
    plugin: NetProxyTab
) : IWebDebuggerFragment(plugin), WebNetProxyMonitor.RequestRecordListener {

    private lateinit var rootView: View

    private lateinit var requestRecordsRV: RecyclerView
    /**
     * The adapter is created with the fragment, so it outlives view recreation and is reattached
     * to each new RecyclerView.
     */
    private val requestRecordAdapter = RequestRecordAdapter()

    @SuppressLint("SetTextI18n")
    private fun refreshRequestRecords() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 27103, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // The whole sorted list is reloaded each time. It is keyed by this container's uniqueId,
        // not by the id passed in a notification.
        val records = NetProxyAbility.getSortedRecords(plugin.container.uniqueId)
        // A null result shows a count of 0, and the adapter also treats the null it receives as
        // empty.
        rootView.findViewById<TextView>(R.id.request_record_label).text = "代理请求记录（${records?.size ?: 0}）"
        requestRecordAdapter.setData(records)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 27102, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        val result = if (patchResult.isSupported) {
            patchResult.result as View
        } else {
            // rootView must be assigned before refreshRequestRecords runs, because that method
            // reads rootView to find the label.
            rootView = inflater.inflate(R.layout.web_debugger_fragment_net_proxy, container, false)
            requestRecordsRV = rootView.findViewById(R.id.request_record_list)
            requestRecordsRV.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            requestRecordsRV.adapter = requestRecordAdapter
            // The first load happens before registering, so only changes that arrive after it
            // trigger further refreshes.
            refreshRequestRecords()
            WebNetProxyMonitor.addCallback(this)
            rootView
        }
        // The end hook runs on both the patched path and the normal path.
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return result
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 27104, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        super.onDestroyView()
        // Unregistering here stops notifications from calling refreshRequestRecords, which reads
        // rootView, after the view has been destroyed.
        WebNetProxyMonitor.removeCallback(this)
    }

    override fun onRequestRecordChange(uniqueId: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(uniqueId), this, changeQuickRedirect, false, 27105, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE).isSupported) {
            return
        }
        refreshRequestRecords()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    companion object {
        /**
         * Shared by all instances of this fragment and consulted by PatchProxy in each method.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

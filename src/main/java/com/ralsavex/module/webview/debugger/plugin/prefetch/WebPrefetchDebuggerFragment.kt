/*
 * Debugger tab for web prefetch. It shows and toggles whether prefetch is allowed, lists config
 * summary rows with a link to the full JSON page, and lists the prefetch request records for the
 * tab's container. onCreateView must assign the lateinit views before the bind and refresh steps
 * run. It then registers with WebNetProxyMonitor so that record changes redraw the list until
 * onDestroyView unregisters.
 */
package com.ralsavex.module.webview.debugger.plugin.prefetch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.webview.container.widget.InternalCommonDialog
import com.ralsavex.module.webview.debugger.plugin.IWebDebuggerFragment
import com.ralsavex.module.webview.debugger.widget.LabelValueView
import com.ralsavex.module.webview.netproxy.WebNetProxyMonitor
import com.ralsavex.module.webview.prefetch.WebPrefetch

import i.d0.i.f0.c.n.prefetch.PrefetchTab

import app.webview.callback.DialogBuilder
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds

class WebPrefetchDebuggerFragment(plugin: PrefetchTab) : IWebDebuggerFragment(plugin), WebNetProxyMonitor.RequestRecordListener {
    private lateinit var rootView: View
    private lateinit var configContainer: LinearLayout
    private lateinit var configUpdate: View
    private lateinit var requestRecordsRV: RecyclerView
    private val prefetchRecordAdapter = PrefetchRecordAdapter()

    private fun bindEnableSwitchData() {
        val switch = rootView.findViewById<Switch>(ViewIds.prefetch_enable_switch)
        switch.isChecked = WebPrefetch.isPrefetchAllowed
        // isChecked is set before the listener is attached, so filling in the initial state does
        // not write back to WebPrefetch; only user toggles change the local debug setting.
        switch.setOnCheckedChangeListener { button, isChecked ->
            AutoTrackClick.autoTrackOnCheckedChanged(button, isChecked)
            WebPrefetch.setLocalDebugEnable(isChecked)
        }
    }

    private fun bindConfigData() {
        configUpdate.setOnClickListener { view ->
            AutoTrackClick.autoTrackOnClick(view)
            val builder = DialogBuilder.create()
            builder.message = ""
            // With no buttons and isCancelable off, this works as a blocking loading dialog that
            // only the reload callback dismisses.
            val loadingDialog = InternalCommonDialog.newInstance(builder.setButtons(emptyList()))
            loadingDialog.isCancelable = false
            loadingDialog.show(parentFragmentManager, "WebPrefetchDebuggerFragmentLoading")
            // Reload the config, then show it again once loading has finished
            WebPrefetch.forceLoadConfigForDebugger {
                // dismissAllowingStateLoss avoids an exception if the reload finishes after the
                // host has saved its state.
                loadingDialog.dismissAllowingStateLoss()
                // The rebind runs only while the fragment is still added, since bindConfigData
                // calls requireContext, which throws once the fragment is detached.
                if (isAdded && view != null) bindConfigData()
            }
        }
        val config = WebPrefetch.config

        // The container is cleared first because bindConfigData runs again after every reload;
        // without this, rows would pile up on each update.
        configContainer.removeAllViews()
        configContainer.addView(
            LabelValueView.create(requireContext(), "", if (config.getIsOpenPreRender()) "" else "")
        )
        configContainer.addView(
            LabelValueView.create(requireContext(), "", "", onClick = {
                WebPrefetchConfigDetailPage.start(requireContext())
            })
        )
    }

    @SuppressLint("")
    private fun refreshRequestRecords() {
        // Records are looked up by the hosting container's uniqueId. A null result shows a count
        // of 0 and is passed to the adapter as is.
        val records = WebPrefetch.getRecordsForContainer(plugin.container.uniqueId)
        rootView.findViewById<TextView>(ViewIds.request_record_label).text = StringBuilder("")
            .append(records?.size ?: 0)
            .append('）')
            .toString()
        prefetchRecordAdapter.setData(records)
    }

    /**
     * The uniqueId argument is not checked, so any record change rebuilds this container's list.
     */
    override fun onRequestRecordChange(uniqueId: Long) {
        refreshRequestRecords()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(LayoutIds.web_debugger_fragment_prefetch, container, false)

        configContainer = rootView.findViewById(ViewIds.prefetch_config_container)
        configUpdate = rootView.findViewById(ViewIds.prefetch_config_update)
        requestRecordsRV = rootView.findViewById(ViewIds.request_record_list)
        requestRecordsRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requestRecordsRV.adapter = prefetchRecordAdapter

        bindEnableSwitchData()
        bindConfigData()
        refreshRequestRecords()
        // Registration comes after the first refresh and is paired with removeCallback in
        // onDestroyView, so the monitor stops calling refreshRequestRecords once the view is gone.
        WebNetProxyMonitor.addCallback(this)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WebNetProxyMonitor.removeCallback(this)
    }
}

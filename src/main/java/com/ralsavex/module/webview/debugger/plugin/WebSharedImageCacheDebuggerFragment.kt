/*
 * Shows the image-cache reuse records for the plugin's container as a vertical list, headed by a
 * label with the record count. onCreateView builds the list, fills it once, and then registers
 * with SharedImageCacheWebViewAbility. onDestroyView unregisters, so change callbacks arrive only
 * while the view exists. Each change notification names a container, and the list refreshes only
 * when that id matches this plugin's container.
 */
package com.ralsavex.module.webview.debugger.plugin

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.ralsavex.module.shared_image_cache.webview_ability.SharedImageCacheWebViewAbility
import app.module.web.debugger.base.R
import debugger.plugin.SharedImageCachePlugin

class WebSharedImageCacheDebuggerFragment(plugin: SharedImageCachePlugin)
    : IWebDebuggerFragment(plugin), SharedImageCacheWebViewAbility.RecordChangeListener {
    private lateinit var rootView: View
    private lateinit var recordsRV: RecyclerView
    /**
     * The adapter is created with the fragment, not with the view, so a recreated view reuses the
     * same adapter instance.
     */
    private val recordAdapter = RecordAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.web_debugger_fragment_shared_image_cache, container, false)
        this.rootView = rootView

        this.recordsRV = rootView.findViewById(R.id.record_list)
        recordsRV.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recordsRV.adapter = this.recordAdapter
        // Fresco is initialized before the first refresh hands records to the adapter.
        Fresco.initialize(context)

        // The list is filled before registering, so it shows current data even if no change
        // notification ever arrives.
        this.refreshRecords()

        // register callback for record change listener
        SharedImageCacheWebViewAbility.addRecordChangeCallback(this)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops onRecordChange from calling refreshRecords, which reads rootView,
        // after the view is torn down.
        SharedImageCacheWebViewAbility.removeRecordChangeCallback(this)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshRecords() {
        // This may return null. In that case the label shows a count of 0 and null is passed to
        // the adapter.
        val records = SharedImageCacheWebViewAbility.getRecordsFor(plugin.container.uniqueId)
        val recordLabel: TextView = rootView.findViewById(R.id.record_label)
        recordLabel.text = "图片缓存复用记录（${records?.size ?: 0}）"
        recordAdapter.setData(records)
    }

    override fun onRecordChange(webContainerId: String) {
        // Changes reported for other containers are ignored.
        if (plugin.container.uniqueId == webContainerId) {
            this.refreshRecords()
        }
    }
}

/*
 * Shows a debug panel for offline web resources and lets the user change it. `onCreateView`
 * inflates the layout and connects the controls to `WebResourceManager`: a switch turns the
 * offline package feature on or off, a button clears the packages, and two buttons reload or
 * delete the hit records for this plugin's container. Those records come from
 * `WebResourceDebugger`, keyed by `container.uniqueId`, and `HitRecordAdapter` shows them through
 * `HitRecordViewHolder`. A coroutine in the activity's `lifecycleScope` redraws the config rows
 * every 500 ms and is cancelled in `onDestroyView`.
 */
package com.ralsavex.module.webview.debugger.plugin

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.module.webview.debugger.widget.LabelValueView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.module.web.resource.WebResourceManager
import i.d0.i.h0.g.model.ResourceMeta
import sdk.hybrid.web.debugger.main.R
import i.d0.i.f0.c.debug.LogTimeFormat

class WebResourceDebuggerFragment(plugin: WebResourceDebugger) : IWebDebuggerFragment(plugin) {
    /**
     * Created once per fragment instance, so the same adapter is attached again if the view is
     * recreated.
     */
    private val offlineResHitRecordAdapter = HitRecordAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.web_debugger_fragment_offline_resource, container, false)
        // Must be set before the listeners and `refreshOfflineResHitRecords` below, because they
        // read this lateinit field.
        rootView = view

        view.findViewById<Switch>(R.id.offline_resource_enable_switch).also {
            // The switch gets its current value before the listener is attached, so setting it
            // here does not call `setOfflineEnabled` again.
            it.isChecked = WebResourceManager.getOfflinePackageManager().isOfflineEnabled()
        }.setOnCheckedChangeListener { _, isChecked ->
            WebResourceManager.getOfflinePackageManager().setOfflineEnabled(isChecked)
        }

        rootView.findViewById<View>(R.id.offline_resource_clear).setOnClickListener {
            // Stays false when offline support is missing, so the toast then reports failure.
            var deleted = false

            if (WebResourceManager.isOfflineSupported()) {
                deleted = WebResourceManager.getOfflinePackageManager().clear()

                // The skeleton cache is evicted only after `clear()` reports success, so a failed
                // clear leaves it in place.
                if (deleted) {
                    val skeletonManager = WebResourceManager.getSkeletonManager()
                    skeletonManager.evictCache()
                }
            }

            Toast.makeText(
                context,
                if (deleted) "删除成功" else "删除失败",
                Toast.LENGTH_SHORT
            ).show()
        }
        rootView.findViewById<View>(R.id.hit_records_refresh).setOnClickListener { refreshOfflineResHitRecords() }
        rootView.findViewById<View>(R.id.hit_records_clear).setOnClickListener {
            // Removes only the records under this container's `uniqueId`; the refresh that follows
            // then shows a count of 0.
            WebResourceDebugger.offlineRecords.remove(plugin.container.uniqueId)
            refreshOfflineResHitRecords()
        }
        configContainer = rootView.findViewById(R.id.offline_resource_config_container)
        offlineResHitRecordRV = rootView.findViewById(R.id.hit_records_list)

        offlineResHitRecordRV.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        offlineResHitRecordRV.adapter = offlineResHitRecordAdapter

        // Re-renders the config section every 500 ms while the activity is resumed
        refreshOtherContainerJob = activity?.lifecycleScope?.launchWhenResumed {
            // The loop does not end by itself; it stops when `refreshOtherContainerJob` is
            // cancelled, and `launchWhenResumed` suspends it while the activity is not resumed.
            for (i in 0 until Int.MAX_VALUE) {
                bindConfigContainer()
                delay(500L)
            }
        }
        // Fills the list and its count label once when the view is first built.
        refreshOfflineResHitRecords()
        return rootView
    }

    private var refreshOtherContainerJob: Job? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The job runs in the activity's scope, which lives longer than this view, so without this
        // cancel it would keep calling `bindConfigContainer` after the view is gone.
        refreshOtherContainerJob?.cancel()
    }

    private fun bindConfigContainer() {
        // Each tick rebuilds the rows from scratch so they do not pile up; the status row is
        // present only while `updating` is true.
        configContainer.removeAllViews()

        configContainer.addView(
            LabelValueView.create(
                requireContext(),
                "配置更新时间：",
                if (WebResourceManager.getOfflinePackageManager().lastUpdateTime > 0) LogTimeFormat.formatter.format(WebResourceManager.getOfflinePackageManager().lastUpdateTime) else ""
            )
        )

        if (WebResourceManager.getOfflinePackageManager().updating) {
            configContainer.addView(
                LabelValueView.create(
                    requireContext(),
                    "离线包状态：",
                    "正在更新离线包..."
                )
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshOfflineResHitRecords() {
        // Can be null when this container has no records; the label then shows 0 and the adapter
        // receives null.
        val records = WebResourceDebugger.getSortedRecords(plugin.container.uniqueId)

        rootView.findViewById<TextView>(R.id.hit_records_label).text =
            StringBuilder("离线资源命中记录（").append(records?.size ?: 0).append('）').toString()

        offlineResHitRecordAdapter.setData(records?.toTypedArray())
    }

    private lateinit var rootView: View
    private lateinit var configContainer: LinearLayout
    private lateinit var offlineResHitRecordRV: RecyclerView

    class HitRecordAdapter : RecyclerView.Adapter<HitRecordViewHolder>() {
        /**
         * A null array counts as an empty list, so `getItemCount` returns 0.
         */
        private var hitRecords: Array<ResourceMeta>? = null

        override fun getItemCount(): Int {
            return hitRecords?.size ?: 0
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(hitRecords: Array<ResourceMeta>?) {
            this.hitRecords = hitRecords
            // Rebinds every visible row, because the whole array is replaced at once.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HitRecordViewHolder {
            return HitRecordViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.web_debugger_adapter_offline_res_hit_record, parent, false)
            )
        }

        override fun onBindViewHolder(holder: HitRecordViewHolder, position: Int) {
            // `position` stays below `hitRecords.size` because `getItemCount` reports that size.
            holder.bindData(position, hitRecords?.get(position))
        }
    }

    class HitRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val indexView: TextView
        val bizIdAndVersionView: TextView
        val resUrlView: TextView
        val costTimeView: TextView
        val hitTimeView: TextView

        @SuppressLint("SetTextI18n")
        fun bindData(index: Int, meta: ResourceMeta?) {
            // A null meta skips binding, so the holder keeps whatever text it already had.
            meta?.also {
                // Numbering starts at 1, so position 0 shows "#1".
                indexView.text = StringBuilder().append('#').append(index + 1).toString()
                resUrlView.text = it.url
                // Joins the two values with a slash, for example bizId "a" and version 3 give
                // "a/3".
                bizIdAndVersionView.text = StringBuilder().append(it.bizId).append('/').append(it.version).toString()
                costTimeView.text = StringBuilder().append("耗时：").append(it.costTime).append("毫秒").toString()
                hitTimeView.text = LogTimeFormat.formatter.format(it.timestamp)
            }
        }

        /**
         * Looks up the row's child views once, when the holder is created, so `bindData` does no
         * view searches.
         */
        init {
            indexView = itemView.findViewById(R.id.index)
            bizIdAndVersionView = itemView.findViewById(R.id.bizid_version)
            resUrlView = itemView.findViewById(R.id.res_url)
            costTimeView = itemView.findViewById(R.id.costTime)
            hitTimeView = itemView.findViewById(R.id.hitTime)
        }
    }
}

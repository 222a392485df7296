/*
 * Shows the log entries RNLoggerMonitor holds for one container, matched by the plugin container's
 * unique id, in a scrolling list with level filter buttons and a keyword filter. onCreateView
 * builds the list and buttons, registers a listener in the monitor's shared listener map and draws
 * once. Each new entry then causes a full re-read, filter and redraw on the UI thread. Filter
 * state lives in currentFilterLevel and searchKeyword and is applied by refreshLogs through
 * applyFilters, and onDestroyView unregisters the listener and drops the view references.
 */
package com.ralsavex.module.rn.debugger.plugin.rnlogger

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.rn.debug.RNLoggerMonitor
import com.ralsavex.module.rn.debugger.databinding.RnDebuggerFragmentRnLoggerBinding
import com.ralsavex.module.rn.debugger.plugin.IWebDebuggerFragment
import app.rn.debugger.plugin.log.ContainerLogPlugin

@NBSInstrumented
class RNLoggerDebuggerFragment(
        plugin: ContainerLogPlugin
) : IWebDebuggerFragment(plugin) {

    // 当前过滤级别
    private var currentFilterLevel: RNLoggerMonitor.LogLevel? = null

    /**
     * Non-null only between onCreateView and onDestroyView, so the safe calls elsewhere do nothing
     * while no view exists.
     */
    private var viewBinding: RnDebuggerFragmentRnLoggerBinding? = null

    private val loggerAdapter = RNLoggerAdapter()

    // 搜索关键词
    private var searchKeyword: String = ""

    /**
     * Order is fixed by setFilterButtons: four level buttons, then the show-all button at index 4,
     * which showAllLogs relies on.
     */
    private val levelItemList = mutableListOf<View?>()

    // 新增日志回调监听
    private val logListener: (RNLoggerMonitor.RNLogEntry) -> Unit = { _ ->
        activity?.runOnUiThread {
            refreshLogs()
        }
    }

    private fun addLogListener() {
        // The map is shared across fragments, so access is locked on it; onDestroyView removes
        // this same lambda instance.
        val containerId: String = plugin.rnContainer.requestUniqueId()
        synchronized(RNLoggerMonitor.rnLogListeners) {
            RNLoggerMonitor.rnLogListeners.getOrPut(containerId) { mutableListOf() }.add(logListener)
        }
    }

    /**
     * 应用搜索和级别过滤
     */
    private fun applyFilters(logs: List<RNLoggerMonitor.RNLogEntry>): List<RNLoggerMonitor.RNLogEntry> {
        var filteredLogs: List<RNLoggerMonitor.RNLogEntry> = logs

        // 按级别过滤
        if (currentFilterLevel != null) {
            // The level filter runs before the keyword match; a null level keeps every entry.
            filteredLogs = filteredLogs.filter {
                it.level == currentFilterLevel
            }
        }

        // 按搜索关键词过滤
        if (searchKeyword.isNotEmpty()) {
            // The match ignores case and hits on either message or type; an empty keyword skips
            // this step.
            filteredLogs = filteredLogs.filter { log ->
                log.message.contains(searchKeyword, true) ||
                        log.type.contains(searchKeyword, true)
            }
        }

        return filteredLogs
    }


    // 清空日志
    private fun clearLogs() {
        val containerId: String = plugin.rnContainer.requestUniqueId()
        // Clears the monitor's stored entries for this container only, then redraws the now-empty
        // list.
        RNLoggerMonitor.clearContainerLogs(containerId)
        refreshLogs()
    }

    // 过滤日志级别
    private fun filterLogs(level: RNLoggerMonitor.LogLevel) {
        currentFilterLevel = level
        // 更新按钮状态
        levelItemList.forEach { btn ->
            btn?.isSelected = (btn.tag == level)
        }
        refreshLogs()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshLogs() {
        var logs: List<RNLoggerMonitor.RNLogEntry>
        val containerId: String = plugin.rnContainer.requestUniqueId()
        val containerLogs = RNLoggerMonitor.logs.filter { it.uniqueId == containerId }
        logs = applyFilters(containerLogs)
        // The label shows matched over total counts. For example, an ERROR filter matching 3 of 10
        // entries shows the level name with 3/10, and with no filters it shows only the total.
        viewBinding?.logCountLabel?.text = when {
            currentFilterLevel != null && searchKeyword.isNotEmpty() -> {
                "${currentFilterLevel!!.name} + 搜索（${logs.size}/${containerLogs.size}）"
            }
            currentFilterLevel != null -> {
                "${currentFilterLevel!!.name} 日志（${logs.size}/${containerLogs.size}）"
            }
            searchKeyword.isNotEmpty() -> {
                "搜索结果（${logs.size}/${containerLogs.size}）"
            }
            else -> {
                "容器日志记录（${containerLogs.size}）"
            }
        }.toString()

        loggerAdapter.setData(logs)
        if (logs.isNotEmpty()) {
            // Scrolls to the last item so the list ends at the final entry.
            viewBinding?.rnLoggerList?.scrollToPosition(logs.size - 1)
        }
    }

    private fun setFilterButtons() {
        levelItemList.clear()
        viewBinding?.showAllBtn?.isSelected = true
        levelItemList.add(viewBinding?.filterDebugBtn)
        levelItemList.add(viewBinding?.filterInfoBtn)
        levelItemList.add(viewBinding?.filterWarnBtn)
        levelItemList.add(viewBinding?.filterErrorBtn)
        levelItemList.add(viewBinding?.showAllBtn)

        // Tags are set so filterLogs can find the selected button by comparing tags with the
        // chosen level.
        viewBinding?.filterDebugBtn?.tag = RNLoggerMonitor.LogLevel.DEBUG
        viewBinding?.filterDebugBtn?.setOnClickListener {
            filterLogs(RNLoggerMonitor.LogLevel.DEBUG)
        }
        viewBinding?.filterInfoBtn?.tag = RNLoggerMonitor.LogLevel.INFO
        viewBinding?.filterInfoBtn?.setOnClickListener {
            filterLogs(RNLoggerMonitor.LogLevel.INFO)
        }
        viewBinding?.filterWarnBtn?.tag = RNLoggerMonitor.LogLevel.WARN
        viewBinding?.filterWarnBtn?.setOnClickListener {
            filterLogs(RNLoggerMonitor.LogLevel.WARN)
        }
        viewBinding?.filterErrorBtn?.tag = RNLoggerMonitor.LogLevel.ERROR
        viewBinding?.filterErrorBtn?.setOnClickListener {
            filterLogs(RNLoggerMonitor.LogLevel.ERROR)
        }

        // 显示全部
        viewBinding?.showAllBtn?.setOnClickListener {
            showAllLogs()
        }
    }

    // 清除过滤
    private fun showAllLogs() {
        currentFilterLevel = null
        levelItemList.forEach { btn ->
            btn?.isSelected = false
        }
        // Index 4 is the show-all button, so it is the only one left selected.
        levelItemList[4]?.isSelected = true
        refreshLogs()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = RnDebuggerFragmentRnLoggerBinding.inflate(inflater, container, false)

        // The layout manager and adapter are set up before the first refreshLogs call, which feeds
        // the adapter.
        viewBinding?.rnLoggerList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewBinding?.rnLoggerList?.adapter = loggerAdapter

        setFilterButtons()

        // Registered before the first draw, so entries logged from here on also trigger a redraw.
        addLogListener()

        // 初始化显示
        refreshLogs()
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val containerId: String = plugin.rnContainer.requestUniqueId()
        synchronized(RNLoggerMonitor.rnLogListeners) {
            // Uses the same lambda reference that was added, so removal matches it in the
            // container's list.
            RNLoggerMonitor.rnLogListeners[containerId]?.remove(logListener)
        }
        levelItemList.clear()
        // Any refresh posted after this still updates the adapter, but the label and scroll calls
        // do nothing.
        viewBinding = null
    }
}

/*
 * A debugger panel that lists RN logcat entries from the interceptor held by RNContainerManager.
 * onCreateView starts interception, registers a listener under the JS tag and draws the list. Each
 * new entry, search edit, checkbox change or clear rebuilds the whole list from the history in
 * refreshLogs. onDestroyView removes the listener. The binding is null outside the view's
 * lifetime, so a late refresh does nothing.
 */
package com.ralsavex.module.rn.debugger.plugin.logcat

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.rn.RNContainerManager
import com.ralsavex.module.rn.debug.RNLogcatInterceptor
import com.ralsavex.module.rn.debugger.databinding.RnDebuggerFragmentLogcatBinding
import com.ralsavex.module.rn.debugger.plugin.IWebDebuggerFragment
import debugger.plugin.logcat.LogcatPlugin

/**
 * Description: debugger JS 日志插件页面，显示 RN 的 logcat 日志（新日志在上方），可搜索、只看当前容器、清空
 */
@NBSInstrumented
class RNLogcatDebuggerFragment(plugin: LogcatPlugin) : IWebDebuggerFragment(plugin) {

    companion object {
        // RNLogcatInterceptor 读取的 JS 日志标签，监听器按该标签登记
        private const val RN_JS_TAG = "ReactNativeJS"
    }

    /**
     * Looked up on every use, so the panel works with whatever interceptor the manager holds at
     * that moment.
     */
    private val interceptor: RNLogcatInterceptor
        get() = RNContainerManager.instance.logInterceptor

    private val logcatAdapter = LogcatAdapter()
    private var viewBinding: RnDebuggerFragmentLogcatBinding? = null

    // 搜索关键词
    private var searchKeyword: String = ""

    // 新增日志回调监听（在读取线程回调，切回主线程刷新）
    private val logListener: (RNLogcatInterceptor.RNLogEntry) -> Unit = { _ ->
        activity?.runOnUiThread {
            refreshLogs()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshLogs() {
        val binding = viewBinding ?: return
        // Filters apply in order: first the current container id, then a case-insensitive keyword
        // on message or tag. The result is then sorted newest first.
        val allLogs = interceptor.getLogHistory()
        var logs: List<RNLogcatInterceptor.RNLogEntry> = allLogs
        // 只看当前容器：日志中带有当前容器 id 的条目
        if (binding.filterContainerCheckbox.isChecked) {
            val containerId = plugin.rnContainer.requestUniqueId()
            logs = logs.filter { it.message.contains(containerId) || it.tag.contains(containerId) }
        }
        if (searchKeyword.isNotEmpty()) {
            logs = logs.filter {
                it.message.contains(searchKeyword, true) || it.tag.contains(searchKeyword, true)
            }
        }
        logs = logs.sortedWith(TimeDescComparator())
        // Example: with 120 entries in history of which 8 pass the filters, the title reads
        // "JS日志（8/120）"; when nothing is filtered out it shows only the total.
        binding.logcatSum.text = if (logs.size == allLogs.size) {
            "JS日志（${allLogs.size}）"
        } else {
            "JS日志（${logs.size}/${allLogs.size}）"
        }
        // The clear-search button is visible only while a keyword is set.
        binding.clearSearchBtn.visibility = if (searchKeyword.isEmpty()) View.GONE else View.VISIBLE
        logcatAdapter.setData(logs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = RnDebuggerFragmentLogcatBinding.inflate(inflater, container, false)
        viewBinding = binding
        binding.logcatList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.logcatList.adapter = logcatAdapter

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so a search of only spaces counts as no keyword.
                searchKeyword = s?.toString()?.trim().orEmpty()
                refreshLogs()
            }
        })
        binding.clearSearchBtn.setOnClickListener {
            // Emptying the field fires afterTextChanged, which resets the keyword and refreshes
            // the list.
            binding.etSearch.setText("")
        }
        binding.filterContainerCheckbox.setOnCheckedChangeListener { _, _ ->
            refreshLogs()
        }
        binding.clearLogsBtn.setOnClickListener {
            // Clears the interceptor's history itself, not only this list.
            interceptor.clearHistory()
            refreshLogs()
        }

        // 打开面板时开始读取 logcat，并登记新日志监听
        interceptor.startIntercepting()
        // Registered under the same tag and lambda instance that onDestroyView removes.
        interceptor.addLogListener(RN_JS_TAG, logListener)

        // 初始化显示
        refreshLogs()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 与 onCreateView 中登记的是同一个监听器实例
        interceptor.removeLogListener(RN_JS_TAG, logListener)
        // Cleared after the listener is removed, so any refresh already posted to the UI thread
        // finds no binding and returns.
        viewBinding = null
    }
}

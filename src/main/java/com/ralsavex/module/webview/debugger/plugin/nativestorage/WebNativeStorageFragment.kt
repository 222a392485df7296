/*
 * Builds the native-storage debugger page in code: a search box, three sortable column headers, a
 * count line and a RecyclerView. User input goes to StorageViewModel, and the screen follows it
 * through three LiveData values. Typing sets the query and reapplies filters; a header click
 * toggles the sort. Observed changes then refresh the list, the counts and the header labels. All
 * observers are tied to the view lifecycle, so a rebuilt view subscribes afresh.
 */
package com.ralsavex.module.webview.debugger.plugin.nativestorage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.module.webview.debugger.plugin.IWebDebuggerFragment
import debugger.plugin.storage.NativeStoragePlugin

/**
 * Native Storage 页面：搜索框、可点击排序的 Key/Value/Timestamp 表头、统计行和存储项列表。
 * 数据来自 [StorageViewModel]，列表由 [StorageAdapter] 展示。
 */
class WebNativeStorageFragment(plugin: NativeStoragePlugin) : IWebDebuggerFragment(plugin) {

    /**
     * Created on first access; ViewModelProvider(this) scopes it to this fragment, so it outlives
     * a view rebuild and keeps query and sort.
     */
    private val viewModel: StorageViewModel by lazy {
        ViewModelProvider(this).get(StorageViewModel::class.java)
    }

    /**
     * Created once per fragment and attached to each new RecyclerView.
     */
    private val adapter = StorageAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL

        val search = EditText(context)
        search.hint = "搜索 Key / Value"
        search.setSingleLine()
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The query is stored before applyFiltersAndSort runs, so the filter uses the new
            // text; cleared text becomes "".
            override fun afterTextChanged(s: Editable?) {
                viewModel.setSearchQuery(s?.toString() ?: "")
                viewModel.applyFiltersAndSort()
            }
        })
        root.addView(search)

        val header = LinearLayout(context)
        header.orientation = LinearLayout.HORIZONTAL
        // These keys are passed to the view model, and index i here matches headerViews[i] in the
        // sortType observer.
        val columns = listOf("key", "value", "timestamp")
        val headerViews = columns.map { column ->
            TextView(context).apply {
                text = viewModel.getSortDisplayText(column)
                // The click changes only the view model; the label text follows through the
                // sortType observer.
                setOnClickListener { viewModel.toggleSort(column) }
                // Width 0 with weight 1 splits the header row into three equal parts.
                header.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        root.addView(header)

        val stats = TextView(context)
        root.addView(stats)

        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Height 0 with weight 1 gives the list all the space left below the search box, header
        // and count line.
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        // viewLifecycleOwner removes these observers when the view is destroyed, so an old view is
        // not updated.
        viewModel.filteredData.observe(viewLifecycleOwner) { adapter.updateData(it) }
        viewModel.recordStats.observe(viewLifecycleOwner) {
            // E.g. totalCount 20 and filteredCount 5 show "共 20 条，显示 5 条".
            stats.text = "共 ${it.totalCount} 条，显示 ${it.filteredCount} 条"
        }
        viewModel.sortType.observe(viewLifecycleOwner) {
            // Every header is relabelled, so the column that lost the sort also drops its
            // indicator.
            columns.forEachIndexed { i, column -> headerViews[i].text = viewModel.getSortDisplayText(column) }
        }
        return root
    }
}

/*
 * Shows lead labels in a single horizontal scrolling row and hides itself when there are none. The
 * layout is inflated into this view. Init wires its RecyclerView to one adapter with fixed item
 * spacing, and setLabels only swaps that adapter's data and visibility.
 */
package com.ralsavex.zennolio.business.leads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.zennolio.business.leads.adapter.LeadsLabelAdapter
import com.ralsavex.zennolio.business.leads.vo.LeadsLabelVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.databinding.LayoutClickableListViewBinding
import app.base.util.DpConverter

/**
 * 线索标签列表
 */
class ClueLabelListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: LayoutClickableListViewBinding = LayoutClickableListViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 机况标签适配器
     */
    private val machineConditionLabelAdapter: LeadsLabelAdapter by lazy { LeadsLabelAdapter() }

    init {
        // 编辑模式下无法换算dp，直接使用固定间距
        val itemSpacing = if (isInEditMode) 8 else DpConverter.dp2px(2f)
        binding.list.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(DividerItemDecoration.ofSpacing(itemSpacing))
            // This is the first access of the lazy adapter, so it is created during construction
            // and never replaced.
            adapter = machineConditionLabelAdapter
        }
    }

    /**
     * Null and empty lists are treated alike: the root becomes GONE and takes no space, and the
     * adapter keeps its old data.
     */
    fun setLabels(labels: List<LeadsLabelVo>?) {
        if (labels.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            machineConditionLabelAdapter.setData(labels)
            // Resets to the first label because the RecyclerView keeps its scroll offset when new
            // data is set on a reused view.
            binding.list.scrollToPosition(0)
        }
    }

}

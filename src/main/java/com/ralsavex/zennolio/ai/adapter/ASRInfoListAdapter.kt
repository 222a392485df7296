/*
 * Shows DataInfo names plus one trailing footer row, with at most one row selected. submitList
 * replaces the data, sets whether the footer is filled with emptyText and clears the selection.
 * Both row kinds share one layout and holder. A click first moves selectedPosition through
 * handleItemClick, which rebinds only the old and new rows, and then reports the item (null for
 * the footer) and its position through onItemClick. getSelectedModel reads the selection back.
 */
package com.ralsavex.zennolio.ai.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ai.vo.DataInfo

@NBSInstrumented
class ASRInfoListAdapter : RecyclerView.Adapter<ASRInfoListAdapter.ViewHolder>() {

    /**
     * TYPE_EMPTY marks the footer at index data.size. onCreateViewHolder ignores the type and
     * inflates item_ai_brand for both kinds.
     */
    companion object {
        private const val TYPE_MODEL = 0
        private const val TYPE_EMPTY = 1
    }

    // 记录是否显示底部按钮
    private var isShowBottomBtn: Boolean = false

    /**
     * This footer text is read at bind time, so a change shows only when the footer row is next
     * bound.
     */
    var emptyText: String = ""

    private val data = mutableListOf<DataInfo>()

    private var selectedPosition = -1 // 初始为-1，表示没有选中项

    /**
     * Called after the selection has moved; for the footer it receives null and data.size.
     */
    var onItemClick: ((DataInfo?, Int) -> Unit)? = null

    fun submitList(list: List<DataInfo>, isShowBottomBtn: Boolean) {
        this.isShowBottomBtn = isShowBottomBtn
        data.clear()
        data.addAll(list)
        selectedPosition = -1 // 重置选中状态
        // Rebinding every row clears highlights left over from the previous list.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 items, positions 0 to 2 are models and position 3 is the footer.
        return if (position < data.size) TYPE_MODEL else TYPE_EMPTY
    }

    override fun getItemCount(): Int {
        // The footer is always counted, so an empty list still yields one row, at position 0.
        return data.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_brand, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        if (position < data.size) {
            holder.bindModel(data[position])
        } else {
            // The footer's text and click handler are set only when isShowBottomBtn is true.
            if (isShowBottomBtn) {
                holder.bindEmpty()
            }
        }
    }

    @NBSInstrumented
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvModelName: TextView = itemView.findViewById(R.id.model_name)


        fun bindModel(item: DataInfo) {
            // Selection is matched by adapter position, so the rebinds from handleItemClick
            // highlight the new row and clear the old one.
            val isSelected = bindingAdapterPosition == selectedPosition
            tvModelName.text = item.name ?: ""
            itemView.isSelected = isSelected
            tvModelName.isSelected = isSelected

            itemView.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                AutoTrackClick.autoTrackOnClick(it)
                // The position is read at click time rather than at bind time, because the holder
                // may have moved. During pending layout changes it is NO_POSITION and the click is
                // ignored.
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                handleItemClick(pos)
                onItemClick?.invoke(item, pos)
                NBSActionInstrumentation.onClickEventExit()
            }
        }

        fun bindEmpty() {
            val isSelected = bindingAdapterPosition == selectedPosition
            // The footer can be selected like a model row, using the same highlight.
            tvModelName.text = emptyText
            itemView.isSelected = isSelected
            tvModelName.isSelected = isSelected
            itemView.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                AutoTrackClick.autoTrackOnClick(it)
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                handleItemClick(pos)
                onItemClick?.invoke(null, pos)
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

    // 获取当前选中的 DataInfo
    fun getSelectedModel(): DataInfo? {
        // getOrNull returns null for -1 and also for the footer index data.size.
        return data.getOrNull(selectedPosition)
    }

    private fun handleItemClick(position: Int) {
        // A second tap on the selected row leaves the selection as it is, and onItemClick still
        // fires afterwards.
        if (position == selectedPosition) return

        val oldPosition = selectedPosition
        selectedPosition = position

        // Example: with row 2 selected, tapping row 0 rebinds rows 2 and 0. On the first selection
        // only the tapped row is rebound.
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
        notifyItemChanged(position)
    }
}

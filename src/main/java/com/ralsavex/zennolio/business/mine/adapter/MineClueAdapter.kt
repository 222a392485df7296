package com.ralsavex.zennolio.business.mine.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.business.mine.view.HeroMineClueItemView

/**
 * Rows of the "my clues" lists: one HeroMineClueItemView per lead. Taps inside a row go to the
 * listener set with setOnItemClick, with the row's view type code (50001 card, 50002/50005 button,
 * 50006 bargaining record ...).
 */
class MineClueAdapter : BaseQuickAdapter<LeadsVo, BaseViewHolder>(null) {

    private var onItemClick: ItemClickListener? = null

    fun setOnItemClick(listener: ItemClickListener?) {
        onItemClick = listener
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = HeroMineClueItemView(parent.context)
        itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder(itemView)
    }

    override fun convert(helper: BaseViewHolder, item: LeadsVo?) {
        val itemView = helper.itemView as? HeroMineClueItemView ?: return
        itemView.onItemClick = onItemClick
        itemView.fillData(item, helper.adapterPosition - headerLayoutCount)
    }

    /** Rebinds a laid-out row in place with the lead that carries its new unread count. */
    fun notifyItemData(holder: BaseViewHolder, data: LeadsVo) {
        val itemView = holder.itemView as? HeroMineClueItemView ?: return
        itemView.onItemClick = onItemClick
        itemView.fillData(data, holder.adapterPosition - headerLayoutCount)
    }

    /**
     * Scrolls to the first lead with unread messages and returns its position in the data, or -1
     * when no loaded lead has any.
     */
    fun toFirstUnreadItem(): Int {
        val index = data.indexOfFirst { (it?.unreadCount ?: 0) > 0 }
        if (index < 0) return -1
        val recyclerView = recyclerView ?: return index
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(index + headerLayoutCount, 0)
        } else {
            recyclerView.scrollToPosition(index + headerLayoutCount)
        }
        return index
    }
}

/*
 * Binds area items into a city list and highlights at most one row, tracked by its adapter
 * position.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.area.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaItemVo

class AreaCityAdapter :
    BaseQuickAdapter<AreaItemVo, BaseViewHolder>(R.layout.item_area_city) {

    /**
     * -1 means nothing is selected, because no adapter position can match it.
     */
    private var selectedPosition = -1

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(selectedPosition: Int): Boolean {
        // An unchanged position returns false and skips the full rebind, so callers can tell
        // whether the selection actually moved.
        if (this.selectedPosition == selectedPosition) return false
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
        return true
    }

    override fun convert(viewHolder: BaseViewHolder, data: AreaItemVo?) {
        // The root and the text view get the same selected state, so selector drawables on either
        // one react together.
        val isSelectedItem = viewHolder.adapterPosition == selectedPosition
        val layout_root: View = viewHolder.getView(R.id.layout_root)
        layout_root.isSelected = isSelectedItem
        val tvContent = viewHolder.getView<TextView>(R.id.tv_content)
        tvContent.text = data?.name
        tvContent.isSelected = isSelectedItem
    }

}

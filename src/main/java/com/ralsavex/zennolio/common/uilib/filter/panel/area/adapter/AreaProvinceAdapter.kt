/*
 * Binds area items into a province list where the selected row is white and its direct neighbours
 * get backgrounds rounded toward it. Selection is kept as an adapter position, and every row is
 * restyled during binding according to its distance from that position.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.area.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaItemVo

class AreaProvinceAdapter :
    BaseQuickAdapter<AreaItemVo, BaseViewHolder>(R.layout.item_area_province) {

    private var selectedPosition = -1

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(selectedPosition: Int): Boolean {
        if (this.selectedPosition == selectedPosition) return false
        this.selectedPosition = selectedPosition
        // A full refresh is needed because the old and new neighbours of the selection change
        // background too, not only the two selected rows.
        notifyDataSetChanged()
        return true
    }

    override fun convert(viewHolder: BaseViewHolder, data: AreaItemVo?) {
        val adapterPosition = viewHolder.adapterPosition
        val layout_root: View = viewHolder.getView(R.id.layout_root)
        val selectedPosition = selectedPosition
        // Items right above and below the selected one get rounded corners toward it
        layout_root.setBackgroundResource(
            when {
                // With selection at 3, row 2 gets the bottom-right rounded shape, row 4 the
                // top-right one, row 3 plain white, and every other row the grey colour.
                adapterPosition == selectedPosition - 1 ->
                    R.drawable.layer_shape_fff7f6f6_radius_br_8

                adapterPosition == selectedPosition + 1 ->
                    R.drawable.layer_shape_fff7f6f6_radius_tr_8

                adapterPosition == selectedPosition ->
                    R.color.white

                else ->
                    R.color.RGB_F7F6F6
            }
        )
        viewHolder.getView<TextView>(R.id.tv_content).text = data?.name
    }

}

/*
 * Shows level labels as selectable chips where at most one position is highlighted. The selection
 * is kept as an adapter position, and changing it redraws every row, so the old chip reverts to
 * the unselected style.
 */
package com.ralsavex.zennolio.business.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.LevelLabelVO

import app.base.util.ServiceRegistry

class MinePeersQuickAdapter : BaseQuickAdapter<LevelLabelVO, BaseViewHolder>(R.layout.item_mine_quick) {

    /**
     * -1 means no chip is selected; any other value is compared with each holder's adapter
     * position.
     */
    private var mSelected = -1

    override fun convert(helper: BaseViewHolder, item: LevelLabelVO) {
        helper.setText(R.id.tv_item_quick, item.labelName)
        // With nothing selected, every chip takes the unselected background and grey text.
        if (mSelected == -1) {
            helper.setBackgroundRes(R.id.tv_item_quick, R.drawable.bg_mine_quick_unselected)
            helper.setTextColor(R.id.tv_item_quick, ServiceRegistry.appInfo.getColor2(R.color.RGB_666666))
        } else {
            if (mSelected == helper.adapterPosition) {
                helper.setBackgroundRes(R.id.tv_item_quick, R.drawable.bg_mine_quick_selected)
                helper.setTextColor(R.id.tv_item_quick, ServiceRegistry.appInfo.getColor2(R.color.white))
            } else {
                helper.setBackgroundRes(R.id.tv_item_quick, R.drawable.bg_mine_quick_unselected)
                helper.setTextColor(R.id.tv_item_quick, ServiceRegistry.appInfo.getColor2(R.color.RGB_666666))
            }
        }
    }

    fun setSelectedPos(selectedPos: Int) {
        // Selecting the current position again clears it: with 2 selected, setSelectedPos(2) gives
        // -1, while setSelectedPos(3) moves it to 3.
        mSelected = if (mSelected == selectedPos) -1 else selectedPos
        notifyDataSetChanged()
    }

}

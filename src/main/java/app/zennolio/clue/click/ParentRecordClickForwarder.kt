/*
 * Passes a child's item-click on to the parent view's callback, swapping the clicked item for the
 * record bound at construction while keeping the type.
 */
package app.zennolio.clue.click

import com.ralsavex.zennolio.business.clue.bean.HeroClueRecordVo
import com.ralsavex.zennolio.business.clue.view.HeroRealPriceParentView
import app.callback.DataItem
import app.callback.ItemClickListener

/**
 * 父View记录点击转发器
 */
class ParentRecordClickForwarder(
    private val parentView: HeroRealPriceParentView,
    private val recordVo: HeroClueRecordVo
) : ItemClickListener {
    
    override fun onItemClick(item: DataItem?, position: Int?, type: Int?) {
        // The incoming item and position are ignored, so the parent always receives recordVo with
        // position -1.
        parentView.onItemClick?.onItemClick(recordVo, -1, type)
    }
}

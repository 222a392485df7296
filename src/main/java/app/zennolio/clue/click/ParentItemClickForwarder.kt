/*
 * Passes a child's item-click on to the parent view's callback, keeping the item and type.
 */
package app.zennolio.clue.click

import com.ralsavex.zennolio.business.clue.view.HeroRealPriceParentView
import app.callback.DataItem
import app.callback.ItemClickListener

/**
 * 父View的ItemClick转发器
 */
class ParentItemClickForwarder(
    private val parentView: HeroRealPriceParentView
) : ItemClickListener {
    
    override fun onItemClick(item: DataItem?, position: Int?, type: Int?) {
        // The child's position is always replaced by -1; if the parent has no callback set,
        // nothing happens.
        parentView.onItemClick?.onItemClick(item, -1, type)
    }
}

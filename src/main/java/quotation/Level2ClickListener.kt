/*
 * Handles taps on the second-level category list. It pairs the tapped entry with the first-level
 * entry currently selected to report a click, then selects the entry, passes it to checkCategory
 * and scrolls it into view.
 */
package quotation

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo
import com.ralsavex.zennolio.business.quotation.QuotationFilterView
import app.dialog.promotion.EntryEvents

/**
 * 二级分类的点击监听
 */
class Level2ClickListener(
    private val filterView: QuotationFilterView
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val level1Data = filterView.level1Adapter.data
        // The parent comes from the first-level adapter's selectPos, so it reflects whatever
        // Level1ClickListener last set.
        val level1 = level1Data.getOrNull(filterView.level1Adapter.selectPos)
        val level2Data = filterView.level2Adapter.data
        val level2 = level2Data.getOrNull(position)
        // Tracking needs both levels; if either lookup misses, the selection, category check and
        // scroll still run.
        if (level1 != null && level2 != null) {
            filterView.trackClick(
                level1.categoryId,
                level1.categoryName,
                level2.categoryId,
                level2.categoryName,
                zpmSort = EntryEvents.secondTab
            )
        }
        filterView.level2Adapter.selectPos = position
        filterView.level2Adapter.notifyDataSetChanged()
        filterView.level2Adapter.getItem(position)?.let {
            filterView.checkCategory(it)
        }

        filterView.scrollToItem(position, filterView.binding.rvLevel2)
    }
}

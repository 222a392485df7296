/*
 * Handles taps on third-level category items. It records a tracking event for the full level-one,
 * level-two and level-three path, marks the tapped item as selected, loads sell-ranking quotes for
 * its category id and scrolls the third-level list to it.
 */
package quotation

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo
import com.ralsavex.zennolio.business.quotation.QuotationFilterView
import app.dialog.promotion.EntryEvents

class FilterItemClickListener(private val filterView: QuotationFilterView) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 埋点
        val vo1 = filterView.level1Adapter.data.getOrNull(filterView.level1Adapter.selectPos)
        val vo2 = filterView.level2Adapter.data.getOrNull(filterView.level2Adapter.selectPos)
        // The tapped position is used here, not level3Adapter.selectPos, because the selection is
        // only updated further down.
        val vo3 = filterView.level3Adapter.data.getOrNull(position)
        // getOrNull returns null for an out-of-range index, so tracking is skipped unless all
        // three levels have an item.
        if (vo1 != null && vo2 != null && vo3 != null) {
            filterView.trackClick(
                vo1.categoryId, vo1.categoryName,
                vo2.categoryId, vo2.categoryName,
                vo3.categoryId, vo3.categoryName,
                zpmSort = EntryEvents.thirdTab
            )
        }

        filterView.level3Adapter.selectPos = position
        filterView.level3Adapter.notifyDataSetChanged()
        // 选中第三级分类后，按其分类 id 加载
        filterView.level3Adapter.getItem(position)?.let {
            if (it.categoryId != null) {
                filterView.loadSellRankQuotes(it.categoryId!!)
            }
        }
        filterView.scrollToItem(position, filterView.binding.rvLevel3)
    }

}

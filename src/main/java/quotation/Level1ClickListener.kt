/*
 * Handles taps on the first-level category list. It records a tracking event, moves the selection,
 * loads the tapped category's children, scrolls the item into place and picks the bottom bar's
 * background by position. Everything it reads or changes lives on the shared QuotationFilterView,
 * so that view's adapters and binding must already exist when a tap arrives.
 */
package quotation

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo
import com.ralsavex.zennolio.business.quotation.QuotationFilterView
import app.dialog.promotion.EntryEvents

/**
 * 一级分类的点击监听
 */
class Level1ClickListener(
    private val filterView: QuotationFilterView
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data = filterView.level1Adapter.data
        // getOrNull keeps an out-of-range position from throwing; in that case tracking is simply
        // skipped.
        data.getOrNull(position)?.let {
            filterView.trackClick(
                it.categoryId,
                it.categoryName,
                zpmSort = EntryEvents.category
            )
        }
        // selectPos is set before the full redraw so that every row rebinds against the new
        // selection.
        filterView.level1Adapter.selectPos = position
        filterView.level1Adapter.notifyDataSetChanged()
        filterView.level1Adapter.getItem(position)?.let {
            filterView.loadChildCategories(it)
        }

        filterView.scrollToItem(position, filterView.binding.rvLevel1)

        // Branch order matters: position 0 wins even when it is also the last item. With 5 items,
        // tapping index 4 gives the right-edge background only if rvLevel1 can still scroll
        // horizontally, and the centred one otherwise.
        when {
            position == 0 -> filterView.binding.llyBottom.setBackgroundResource(R.drawable.bg_second_left)
            position == filterView.level1Adapter.data.size - 1 && filterView.canScrollHorizontally(filterView.binding.rvLevel1) -> filterView.binding.llyBottom.setBackgroundResource(
                R.drawable.bg_second_right
            )

            else -> filterView.binding.llyBottom.setBackgroundResource(R.drawable.bg_second_center)
        }
    }
}

/*
 * Smoothly scrolls the category, brand and model lists so that each one shows its adapter's
 * current selection.
 */
package app.filter.commodity.listener

import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.FilterItemCommodityPanel

/**
 * @Description : 将各列表滚动到当前选中项
 */
class CommodityScrollRunnable(val panel: FilterItemCommodityPanel) : Runnable {
	override fun run() {
		panel.binding.apply {
			ryCate.smoothScrollToPosition(panel.cateAdapter.selectPos)
			ryBrand.smoothScrollToPosition(panel.brandAdapter.selectPos)
			// A negative index from getFirstSelectedModelIndex is clamped to 0, so the list
			// scrolls to its first row.
			ryModel.smoothScrollToPosition(panel.modelAdapter.getFirstSelectedModelIndex().coerceAtLeast(0))
		}
	}
}

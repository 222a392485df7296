/*
 * Handles a tap in the series list. After a position check, it marks the position selected in both
 * series adapters, reports the switch, then scrolls the series and model lists to it.
 */
package app.filter.commodity.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.FilterItemCommodityPanel
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.ModelAdapter
import com.ralsavex.zennolio.common.uilib.filter.vo.SeriesSort

/**
 * @Description : 系列点击监听
 */
class CommoditySeriesItemClickListener(val panel: FilterItemCommodityPanel) :
	BaseQuickAdapter.OnItemClickListener {

	override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
		// Positions the panel deems invalid for seriesAdapter are ignored before any data is read.
		if (panel.isInvalidPosition(panel.seriesAdapter, position)) {
			return
		}
		panel.updateSelectedItem(panel.seriesFlexAdapter, position)
		panel.updateSelectedItem(panel.seriesAdapter, position)
		panel.reportSeriesSwitch(
			panel.seriesAdapter.data[position] as ModelAdapter.ItemEntity,
			SeriesSort.SERIES_SCROLL
		)
		panel.scrollToSeries(position)
		panel.scrollToModel(position)
	}

}

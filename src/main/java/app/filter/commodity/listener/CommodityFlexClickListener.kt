/*
 * Handles a click on a series in the flat series grid. If checkInvalid rejects the position,
 * nothing happens. Otherwise that position is selected in both seriesFlexAdapter and
 * seriesAdapter, the switch is reported with SERIES_FLEX, and the series and model lists scroll to
 * it.
 */
package app.filter.commodity.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.FilterItemCommodityPanel
import com.ralsavex.zennolio.common.uilib.filter.vo.SeriesSort

/**
 * 商品分类平铺的型号点击事件：1、设置item为选中状态 2、上报系列切换并定位到对应的系列和型号
 */
internal class CommodityFlexClickListener(private val panel: FilterItemCommodityPanel) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        with(panel) {
            if (!checkInvalid(seriesFlexAdapter, position)) {
                updateSelectedItem(seriesFlexAdapter, position)
                // The same index goes to seriesAdapter, so both adapters must hold their series in
                // the same order.
                updateSelectedItem(seriesAdapter, position)
                reportSeriesSwitch(seriesFlexAdapter.data[position], SeriesSort.SERIES_FLEX)
                //分类切换时定位到指定型号数据
                scrollToSeries(position)
                scrollToModel(position)
            }
        }
    }

}

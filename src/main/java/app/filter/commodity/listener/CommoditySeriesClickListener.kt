/*
 * Handles a click on a series item. It marks the panel busy, moves brandAdapter's selection to the
 * clicked position and refreshes it, calls loadModels, then collapses the flat grid.
 */
package app.filter.commodity.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.FilterItemCommodityPanel

/**
 * 商品分类下系列点击事件：1、设置item为选中状态 2、加载对应的型号数据 3、收起展开平铺的分类
 */
internal class CommoditySeriesClickListener(private val panel: FilterItemCommodityPanel) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        with(panel) {
            filterBarViewModel?.notifyBusy(true)
            //更新选中状态
            brandAdapter.selectPos = position
            brandAdapter.notifyDataSetChanged()
            loadModels()
            // collapseFlex runs after loadModels has been started.
            collapseFlex()
        }
    }

}

/*
 * Handles a click on a category item in the commodity panel. It marks the panel busy, moves the
 * category selection to the clicked position, resets the brand selection, clears any model rows,
 * then calls loadBrands.
 */
package app.filter.commodity.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.FilterItemCommodityPanel

/**
 * 商品品牌点击事件: 1、设置item为选中状态 2、清空型号数据并加载对应的品牌数据
 */
internal class CommodityBrandClickListener(private val panel: FilterItemCommodityPanel) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        with(panel) {
            filterBarViewModel?.notifyBusy(true)
            //更新大分类选中状态
            cateAdapter.selectPos = position
            cateAdapter.notifyDataSetChanged()
            // Brand selection resets to index 0, so an earlier brand index is not carried into the
            // next loadBrands call.
            brandAdapter.selectPos = 0
            // The model list is cleared and refreshed only when it has rows.
            if (modelAdapter.data.isNotEmpty())
                modelAdapter.run {
                    data.clear()
                    notifyDataSetChanged()
                }
            loadBrands()
        }
    }

}

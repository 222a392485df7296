/*
 * Handles a new third-level list by resetting the selection to the first item, filling its adapter
 * and requesting sell-rank quotes for that first item.
 */
package com.ralsavex.zennolio.business.quotation

import androidx.core.view.isGone
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo

class Level3ListObserver(private val filterView: QuotationFilterView) :
    Function1<List<MainPriceInfoVo>?, Unit> {
    override fun invoke(types: List<MainPriceInfoVo>?) {
        val level3Categories = types ?: emptyList()
        // 如果品牌列表只有1项且为“全部”，就隐藏列表
        filterView.binding.rvLevel3.isGone = level3Categories.size == 1 && level3Categories[0].categoryName == "全部"
        filterView.level3Adapter.selectPos = 0
        filterView.level3Adapter.setNewData(level3Categories)

        if (level3Categories.isNotEmpty()) {
            // 自动选中品牌的第一项，获取它的报价列表
            val categoryId = level3Categories[0].categoryId
            // A first item with a null categoryId triggers no quote request.
            categoryId?.let { filterView.loadSellRankQuotes(it) }
        }
    }

}

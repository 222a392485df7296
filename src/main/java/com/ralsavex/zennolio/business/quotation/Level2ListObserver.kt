/*
 * Handles a new second-level list by treating null as empty, resetting the selection to index 0
 * before the data is set, and checking the first item, if any, for quotes.
 */
package com.ralsavex.zennolio.business.quotation

import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo

class Level2ListObserver(private val filterView: QuotationFilterView) :
    Function1<List<MainPriceInfoVo>?, Unit> {
    override fun invoke(it: List<MainPriceInfoVo>?) {
        val list = it ?: emptyList()
        filterView.level2Adapter.selectPos = 0
        filterView.level2Adapter.setNewData(list)
        // 默认展开二级品类的第一项，去筛选品牌下是否有报价
        if (list.isNotEmpty()) {
            filterView.checkCategory(list[0])
        }
    }

}

/*
 * Wraps each received price card in a CardsAdapter.Item and hands the list to the filter view's
 * cards adapter.
 */
package com.ralsavex.zennolio.business.quotation

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceCardVo
import com.ralsavex.zennolio.business.quotation.adapter.CardsAdapter

class QuotationFilterCardsObserver(private val filterView: QuotationFilterView) : (List<MainPriceCardVo>?) -> Unit {
    override fun invoke(data: List<MainPriceCardVo>?) {
        // A null list changes nothing, and an empty list clears the adapter.
        data?.run {
            val item = mutableListOf<MultiItemEntity>()
            if (this.isNotEmpty()) {
                item.addAll(this.map { CardsAdapter.Item(it) }.toMutableList())
            }
            filterView.cardsAdapter.setNewData(item)
        }
    }

}

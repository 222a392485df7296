/*
 * Turns a tap on a position in an advertisement list into a sort-item click on the selling-goods
 * fragment.
 */
package com.ralsavex.zennolio.business.clue.fragment

import app.clue.ClueLabelClickListener
import app.dialog.promotion.ReportEvents
import com.ralsavex.zennolio.ad.vo.AdvertisementVo

class SortItem300ClickListener(private val list: List<AdvertisementVo>, private val fragment: HeroSellingGoodsFragment): ClueLabelClickListener {
    override fun onClick(position: Int) {
        // An index outside the list ends the click here instead of throwing on the lookup below.
        list.getOrNull(position) ?: return
        // Passes the literal "300" and the goldPositionTap event, unlike the "20" listener.
        fragment.onSortItemClick(list[position], "300", ReportEvents.goldPositionTap)
    }
}

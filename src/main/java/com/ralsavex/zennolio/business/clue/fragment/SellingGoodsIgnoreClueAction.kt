/*
 * Acts as a no-argument callback that asks the selling-goods fragment to ignore one clue, if the
 * item qualifies.
 */
package com.ralsavex.zennolio.business.clue.fragment

import app.callback.DataItem
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccessInfoVo

class SellingGoodsIgnoreClueAction(private val dataItem: DataItem, private val fragment: HeroSellingGoodsFragment) : () -> Unit {
    override fun invoke() {
        // Items of any other DataItem type are silently skipped.
        if (dataItem !is HeroClueQuickAccessInfoVo) {
            return
        }
        // A null flag counts as false, so the clue is only ignored when the flag is explicitly
        // true.
        if (dataItem.showNoMoreReminder == true) {
            fragment.ignoreClue(dataItem.clueId)
        }
    }
}

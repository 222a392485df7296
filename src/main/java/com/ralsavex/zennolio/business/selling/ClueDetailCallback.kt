/*
 * Takes a string result for the clue detail screen and, only when it is non-blank, updates are not
 * skipped and the fragment's quote text contains time, writes it into both right-side time views;
 * finishing refreshes the fragment.
 */
package com.ralsavex.zennolio.business.selling

import app.callback.FinishableCallback

/**
 * 线索详情回调
 */
class ClueDetailCallback(private val skipUpdate: Boolean, private val fragment: SellingDetailFragment) :
    FinishableCallback<Any?> {

    override fun accept(o: Any?) {
        // A null result passes this cast and is dropped below; a non-String value throws.
        val availableNowData = o as String?
        if (availableNowData.isNullOrBlank()) {
            return
        }
        if (skipUpdate) {
            return
        }

        val quoteTextVO = fragment.mySellingGoodsClueDetailVo?.quoteTextVO ?: return
        if (!quoteTextVO.isContainTime) {
            return
        }
        fragment.mBinding.rightTop.setTimeContent(fragment.mySellingGoodsClueDetailVo, availableNowData)
        fragment.mBinding.rightBottom.setTimeContent(fragment.mySellingGoodsClueDetailVo, availableNowData)
    }

    override fun onFinish() {
        fragment.refresh()
    }
}

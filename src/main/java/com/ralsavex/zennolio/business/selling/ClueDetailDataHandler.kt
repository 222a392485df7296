/*
 * Wraps the fragment's handleClueDetailData as a function value taking a Boolean and clue detail
 * pair, so it can be passed wherever such a lambda is expected.
 */
package com.ralsavex.zennolio.business.selling

import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueDetailVo

/**
 * 线索详情数据回调
 */
class ClueDetailDataHandler(private val fragment: SellingDetailFragment) : (Pair<Boolean, SellingGoodsClueDetailVo>) -> Unit {
    override fun invoke(it: Pair<Boolean, SellingGoodsClueDetailVo>) {
        fragment.handleClueDetailData(it)
    }
}

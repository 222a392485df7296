/*
 * It hands each goods list result it receives straight to the fragment's initData, with no
 * processing of its own.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo

import kotlin.Unit

/**
 * 请求商品列表数据lambda
 */
class PeersGoodsFragmentInitEventClosure4x1(private val fragment: PeersGoodsFragment) :
    (MineGoodsVo) -> Unit {
    override fun invoke(peersGoodsVo: MineGoodsVo) {
        fragment.initData(peersGoodsVo)
    }
}

/*
 * A singleton factory that builds and returns a fresh PeersGoodsAdapter on every call.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.ralsavex.zennolio.business.commodity.adapter.PeersGoodsAdapter

/**
 * 创建列表数据适配器
 */
object PeersGoodsFragmentMPeersGoodsAdapterClosure2 : () -> PeersGoodsAdapter {
    override fun invoke(): PeersGoodsAdapter {
        return PeersGoodsAdapter()
    }
}

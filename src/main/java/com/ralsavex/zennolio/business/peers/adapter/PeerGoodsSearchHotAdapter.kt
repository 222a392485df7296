/*
 * Adapter that renders a list of plain strings as hot-search tags, one item_peers_search_goods_hot
 * row per string.
 */
package com.ralsavex.zennolio.business.peers.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R

/**
 *
 * view - 商品证华搜索 - 热门搜索标签页 布局 适配器
 *
 */
class PeerGoodsSearchHotAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_peers_search_goods_hot) {
    /**
     * Writes the item text straight into tv_search_goods with no formatting. When PatchProxy
     * reports the call as supported, the row is left as the holder had it.
     */
    public override fun convert(helper: BaseViewHolder, item: String) {
        if (PatchProxy.proxy(
                arrayOf(helper, item),
                this,
                changeQuickRedirect,
                false,
                7784,
                arrayOf(BaseViewHolder::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        helper.setText(R.id.tv_search_goods, item)
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

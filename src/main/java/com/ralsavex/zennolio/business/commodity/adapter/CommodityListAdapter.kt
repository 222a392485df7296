/*
 * Binds each MineGoodsItemVo into an item_commodity_list row with an image, a title span built by
 * the item, one content line, price and postage. The untyped convert casts the item and forwards
 * it to the typed one. Both are first offered to PatchProxy through the companion's
 * changeQuickRedirect.
 */
package com.ralsavex.zennolio.business.commodity.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.uilib.image.ZZSimpleDraweeView

import app.util2.ImageUrlHelper
import app.util2.HighlightTextHelper
import app.util2.ImageUrlUtils

class CommodityListAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_commodity_list) {
    public override fun convert(helper: BaseViewHolder, o: Any?) {
        if (PatchProxy.proxy(
                arrayOf(
                    helper,
                    o
                ),
                this,
                changeQuickRedirect,
                false,
                4220,
                arrayOf(BaseViewHolder::class.java, Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Null passes through the cast, and any type other than MineGoodsItemVo throws.
        this.convert(helper, o as MineGoodsItemVo?)
    }

    fun convert(viewHolder: BaseViewHolder, data: MineGoodsItemVo?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    viewHolder,
                    data
                ), this, CommodityListAdapter.changeQuickRedirect, false, 4219, arrayOf(
                    BaseViewHolder::class.java, MineGoodsItemVo::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null data is still bound: each field receives null, and the image URL comes from
        // toFullImageUrl(null).
        val imgContent = viewHolder.getView<ZZSimpleDraweeView>(R.id.img_content)
        ImageUrlUtils.loadImage(
            imgContent,
            ImageUrlHelper.toFullImageUrl(data?.commodityPic)
        )
        val tvTitleGoods = viewHolder.getView<TextView>(R.id.tv_title)
        tvTitleGoods.text = data?.getTitleSpan(tvTitleGoods, false)
        val tvContent = viewHolder.getView<TextView>(R.id.tv_content)
        val splitStr: CharSequence? =
            HighlightTextHelper.highlightSeparators(data?.commoditySubTitle)
        val contentStr: String? = data?.commodityText
        // The highlighted subtitle wins, and commodityText is used only when the subtitle is null
        // or empty. The line is hidden only when both are empty.
        tvContent.text = if (splitStr.isNullOrEmpty()) contentStr else splitStr
        tvContent.visibility = if (splitStr.isNullOrEmpty() && contentStr.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewHolder.getView<TextView>(R.id.tv_price).text = data?.commodityPriceStr
        viewHolder.getView<TextView>(R.id.tv_postage).text = data?.deliveryMethodDesc
        // Registered on every bind, so taps on the send action reach the adapter's child-click
        // listener.
        viewHolder.addOnClickListener(R.id.layout_action_send)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

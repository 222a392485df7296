/*
 * Binds each goods item into a row of item_commodity: image, a title optionally led by a badge of
 * the item's fineness name, one line of secondary text, price and delivery method. The badge is a
 * span over the padded fineness text, sized and backed separately from the title. The send
 * button's clicks go to the adapter's child-click listener.
 */
package com.ralsavex.zennolio.business.publish.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import shared.core.ui.widget.span.PaddedBackgroundSpan
import shared.core.ui.widget.util.DensityUtils
import app.util2.ImageLoader
import shared.core.ui.widget.util.ImageUrlHelper

class CommodityAdapter : BaseQuickAdapter<MineGoodsItemVo, BaseViewHolder>(R.layout.item_commodity) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun convert(viewHolder: BaseViewHolder, vo: MineGoodsItemVo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(viewHolder, vo), this, changeQuickRedirect, false, 5074, arrayOf(BaseViewHolder::class.java, MineGoodsItemVo::class.java), Void.TYPE).isSupported) {
            return
        }

        val imgPic = viewHolder.getView<ZZSimpleDraweeView>(R.id.img_content)
        ImageLoader.loadImage(imgPic, ImageUrlHelper.formatUrl(vo?.commodityPic))

        viewHolder?.also {
            val titleContainer = it.getView<TextView>(R.id.tv_title)
            val finenessName = vo?.finenessName
            val commodityTitle = vo?.commodityTitle ?: ""
            // With no fineness name the plain title is shown; a missing title becomes an empty
            // string rather than null.
            if (finenessName.isNullOrEmpty()) {
                titleContainer.text = commodityTitle
            } else {
                // The spaces pad the badge text, and append.length is where both spans end.
                // Example: fineness "A" and title "Cup" give " A  Cup", with spans over 0 to 3.
                val append = " $finenessName "
                val content = if (commodityTitle.isEmpty()) append else "$append $commodityTitle"

                val spannableString = SpannableString(content)
                // The same range from 0 to append.length gets both this background and the 11sp
                // size below, so the badge is drawn smaller than the title text.
                PaddedBackgroundSpan(
                    DensityUtils.dp2px(16f), DensityUtils.dp2px(0.5f),
                    DensityUtils.dp2px(4f), titleContainer
                ).also { backgroundSpan ->
                    spannableString.setSpan(
                        backgroundSpan,
                        0, append.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                spannableString.setSpan(
                    AbsoluteSizeSpan(DensityUtils.sp2px(11)),
                    0, append.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                titleContainer.text = spannableString
            }
        }

        viewHolder?.also { itX ->
            val contentContainer = itX.getView<TextView>(R.id.tv_content)

            val headerString = vo?.commoditySubTitle
            val content = vo?.commodityText

            // The subtitle wins over the item text; the view hides only when both are null or
            // empty.
            contentContainer.text = when {
                !headerString.isNullOrEmpty() -> headerString
                else -> content
            }

            contentContainer.visibility =
                if ((headerString.isNullOrEmpty() && content.isNullOrEmpty())
                ) View.GONE else View.VISIBLE
        }

        viewHolder?.getView<TextView>(R.id.tv_price)?.text = vo?.commodityPriceStr
        viewHolder?.getView<TextView>(R.id.tv_postage)?.text = vo?.deliveryMethodDesc

        // Registers the send area as a child view, so taps reach the adapter's item-child click
        // listener along with this row's position.
        viewHolder?.addOnClickListener(R.id.layout_action_send)
    }

}

/*
 * Binds each MineGoodsItemVo into an item_peers_goods card: avatar and frame, name and online dot,
 * a title that may be prefixed with finenessName as a styled tag, description, a subtitle with
 * tinted separators, price and several secondary texts, plus a feedback row. Every field is
 * written on each bind, empty or not, so a recycled holder does not keep the previous item's
 * content. The read state then shows a browse icon and cover and recolours all texts through
 * traverseViews. getLegoParams fills the tracking-parameter map for the same item and list
 * position.
 */
package com.ralsavex.zennolio.business.commodity.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.common.widget.HeroTextView
import com.ralsavex.zennolio.common.span.RoundedBackgroundStrokeSpan
import app.util2.DensityUtils
import app.util2.ImageLoader
import shared.sdk.util.global.holder.AppUtilsHolder

class PeersGoodsAdapter : BaseQuickAdapter<MineGoodsItemVo, BaseViewHolder>(R.layout.item_peers_goods) {

    public override fun convert(
        helper: BaseViewHolder,
        mineGoodsItemVo: MineGoodsItemVo?
    ) {
        // Child click listeners are registered before the null check, so a holder bound to a null
        // item still forwards clicks on these three views.
        helper.addOnClickListener(R.id.layout_uninterested_root)
        helper.addOnClickListener(R.id.zd_header)
        helper.addOnClickListener(R.id.tv_name)
        if (mineGoodsItemVo == null) {
            return
        }
        val view = helper.getView<View>(R.id.zd_header) as SimpleDraweeView
        ImageLoader.loadImage(view, mineGoodsItemVo.userInfo?.headImgUrl)
        val view2 = helper.getView<View>(R.id.zd_header_bg) as SimpleDraweeView
        ImageLoader.loadImage(view2, mineGoodsItemVo.userInfo?.memberAvatarFrameUrl)
        helper.setText(R.id.tv_name, mineGoodsItemVo.userInfo?.nickName)
        val view3 = helper.getView<View>(R.id.iv_on_line) as ImageView
        // The online dot shows only when onlineStatus is exactly 1; null or any other value hides
        // it.
        view3.visibility =
            if (mineGoodsItemVo.userInfo?.onlineStatus != null && mineGoodsItemVo.userInfo?.onlineStatus == 1) View.VISIBLE else View.GONE

        val titleView = helper.getView<View>(R.id.tv_goods_title) as TextView
        // A structured item lets the title wrap without limit and cuts the description to one
        // line; otherwise the title gets one line and the description two.
        titleView.maxLines = if (mineGoodsItemVo.isTitleStructured == true) Int.MAX_VALUE else 1
        if (!mineGoodsItemVo.finenessName.isNullOrEmpty()) {
            // The tag is padded with a space on each side and both spans cover only this padded
            // part. For example, finenessName "New" gives " New " (length 5); with title "Phone"
            // the text is " New  Phone" and the spans cover indices 0 to 5.
            val string = " ${mineGoodsItemVo.finenessName} "
            val spannable = SpannableString(
                string + (if (mineGoodsItemVo.commodityTitle.isNullOrEmpty()) "" else " ${mineGoodsItemVo.commodityTitle}")
            )
            val length = string.length
            //在string的[0,len)部分, 设置背景色
            spannable.setSpan(
                RoundedBackgroundStrokeSpan(
                    DensityUtils.dpFloatToPx(17f),
                    2f,
                    10f,
                    titleView
                ),
                0,
                length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            //在string的[0,len)部分, 设置字体大小
            spannable.setSpan(
                AbsoluteSizeSpan(DensityUtils.spToPx(11)),
                0,
                length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            titleView.text = spannable
        } else {
            // With no tag the plain title is shown, and an empty or null title still clears the
            // view.
            titleView.text =
                if (mineGoodsItemVo.commodityTitle.isNullOrEmpty()) "" else mineGoodsItemVo.commodityTitle
        }

        val view4 = helper.getView<View>(R.id.tv_goods_desc) as TextView
        view4.maxLines = if (mineGoodsItemVo.isTitleStructured == true) 1 else 2
        view4.text = if (mineGoodsItemVo.commodityText.isNullOrEmpty()) "" else mineGoodsItemVo.commodityText
        // The description is hidden when empty, so it takes no space in the card.
        view4.visibility = if (!mineGoodsItemVo.commodityText.isNullOrEmpty()) View.VISIBLE else View.GONE

        // 副标题中的分隔符换成全角竖线并着浅色
        val sequence: CharSequence = if (!mineGoodsItemVo.commoditySubTitle.isNullOrEmpty()) {
            // Any ASCII bar becomes a full-width bar before the colouring below, so both forms are
            // tinted.
            val subTitle = mineGoodsItemVo.commoditySubTitle?.replace("|", "｜")
            if (subTitle != null) {
                val spannable = SpannableString(subTitle.trim().toString())
                // Indexes are searched in the trimmed text, which is the same string the spannable
                // holds, so each index lines up. For example, "A | B" becomes "A ｜ B" and one
                // colour span covers index 2. Each search starts at i + 1, so every bar is
                // coloured once and the loop ends at -1.
                var i = subTitle.trim().toString().indexOf("｜")
                while (i != -1) {
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor("#d9d7dd")),
                        i,
                        i + 1,
                        0
                    )
                    i = subTitle.trim().toString().indexOf("｜", i + 1)
                }
                spannable
            } else {
                ""
            }
        } else {
            ""
        }
        // The subtitle view and the uninterested row are toggled by whether their text is
        // non-empty.
        helper.setText(R.id.tv_goods_sub_title, sequence)
            .setGone(
                R.id.tv_goods_sub_title,
                !mineGoodsItemVo.commoditySubTitle.isNullOrEmpty()
            )
            .setGone(
                R.id.layout_uninterested_root,
                !mineGoodsItemVo.commodityFeedBackText.isNullOrEmpty()
            )
        // Only a null price falls back to empty; any other value is shown through toString.
        helper.setText(
            R.id.tv_price,
            if (mineGoodsItemVo.commodityPriceStr == null) "" else mineGoodsItemVo.commodityPriceStr.toString()
        )
        helper.setText(
            R.id.tv_postage,
            if (mineGoodsItemVo.deliveryMethodDesc.isNullOrEmpty()) "" else mineGoodsItemVo.deliveryMethodDesc
        )
        helper.setText(
            R.id.tv_location,
            if (mineGoodsItemVo.ipToAddress.isNullOrEmpty()) "" else mineGoodsItemVo.ipToAddress
        )
        helper.setText(
            R.id.tv_publish_time,
            if (mineGoodsItemVo.postTime.isNullOrEmpty()) "" else mineGoodsItemVo.postTime
        )
        helper.setText(
            R.id.tv_exposure,
            if (mineGoodsItemVo.exposureCountString.isNullOrEmpty()) "" else mineGoodsItemVo.exposureCountString
        )
        helper.setText(
            R.id.tv_trends,
            if (mineGoodsItemVo.otherMessage.isNullOrEmpty()) "" else mineGoodsItemVo.otherMessage
        )
        (helper.getView<View>(R.id.tv_uninterested) as HeroTextView).text =
            if (!mineGoodsItemVo.commodityFeedBackText.isNullOrEmpty()) mineGoodsItemVo.commodityFeedBackText else ""
        val view5 = helper.getView<View>(R.id.tv_trends) as TextView
        // The trends text and its dot use the same otherMessage check, so they appear and
        // disappear together.
        view5.visibility = if (mineGoodsItemVo.otherMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
        view5.isSelected = true
        val view6 = helper.getView<View>(R.id.view_dot1)
        view6.visibility = if (mineGoodsItemVo.otherMessage.isNullOrEmpty()) View.GONE else View.VISIBLE

        val read = mineGoodsItemVo.isRead ?: false
        // A null read flag is shown as unread, so recycled holders never keep the previous item's
        // look.
        if (read != null) {
            // For a read item the browse icon and the cover are both shown; for an unread one both
            // are hidden.
            val view7 = helper.getView<ImageView>(R.id.iv_browse)
            view7.visibility = if (read) View.VISIBLE else View.GONE
            val view8 = helper.getView<View>(R.id.cover)
            view8.visibility = if (!read) View.GONE else View.VISIBLE
            // Every TextView in the card is recoloured: RGB_A1A1A1 when read, RGB_111111
            // otherwise. This also overwrites any colour left by an item bound earlier.
            traverseViews(
                helper.itemView,
                if (read) AppUtilsHolder.resourceProvider.getColor(R.color.RGB_A1A1A1) else AppUtilsHolder.resourceProvider.getColor(
                    R.color.RGB_111111
                )
            )
            // These three texts are coloured after the traversal, so they end up RGB_A1A1A1 in
            // both states. Placing these calls before the traversal would let it overwrite them.
            helper.setTextColor(
                R.id.tv_postage,
                AppUtilsHolder.resourceProvider.getColor(R.color.RGB_A1A1A1)
            )
            helper.setTextColor(
                R.id.tv_trends,
                AppUtilsHolder.resourceProvider.getColor(R.color.RGB_A1A1A1)
            )
            helper.setTextColor(
                R.id.tv_uninterested,
                AppUtilsHolder.resourceProvider.getColor(R.color.RGB_A1A1A1)
            )
        }
    }

    /**
     * Walks depth-first: a ViewGroup recurses into each child, a TextView gets the colour and any
     * other view is skipped.
     */
    private fun traverseViews(
        view: View,
        textColor: Int
    ) {
        if (view is ViewGroup) {
            val viewGroup = view as ViewGroup
            var i = 0
            while (i < viewGroup.getChildCount()) {
                traverseViews(viewGroup.getChildAt(i), textColor)
                i++
            }
        } else if (view is TextView) {
            view.setTextColor(textColor)
        }
    }

    /**
     * 拼接埋点参数
     */
    fun getLegoParams(
        mutableMap: MutableMap<String, String>,
        items: MineGoodsItemVo?,
        position: Int
    ): Map<String, String> {
        // A null item leaves the map untouched; otherwise the caller's map is changed in place and
        // returned as the same object.
        if (items == null) {
            return mutableMap
        }

        // The uid and the commodity id are written only when non-null, so whatever the map already
        // held under those keys stays otherwise.
        items.userInfo?.uid?.let {
            mutableMap["belonguid"] = it
        }
        items.commodityId?.let {
            mutableMap["moduleid"] = it
        }
        // listid is the adapter position as text; the three card keys that follow get fixed
        // values.
        mutableMap["listid"] = position.toString()
        mutableMap["cardattribute"] = "2"
        mutableMap["cardtype"] = "3"
        mutableMap["is_recommend"] = "1"

        // A null otherMessage is sent as an empty string, so the context key is always present.
        mutableMap["context"] = items.otherMessage ?: ""
        return mutableMap
    }
}

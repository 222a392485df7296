/*
 * One deal-record row. The init block inflates layout_real_price into this view. fillData fills
 * the avatar, name, status, goods, price and time views from a HeroClueRecordInfoVo and hands a
 * fresh click listener, built on this row and that record, to four areas. notifyItemClick passes a
 * record and click type on to onItemClick with position -1.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.zennolio.clue.click.RealPriceFirstClickListener
import app.zennolio.clue.click.RealPriceFourthClickListener
import app.zennolio.clue.click.RealPriceSecondClickListener
import app.zennolio.clue.click.RealPriceThirdClickListener
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.clue.bean.HeroClueRecordInfoVo
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import com.ralsavex.zennolio.databinding.LayoutRealPriceBinding

class HeroRealPriceView(
        context: Context, attr: AttributeSet?
) : HeroLinearLayout(context, attr) {
    lateinit var binding: LayoutRealPriceBinding

    init {
        binding = LayoutRealPriceBinding.bind(inflate(context, R.layout.layout_real_price, this))
    }

    /**
     * Does nothing when no onItemClick listener is set.
     */
    fun notifyItemClick(vo: HeroClueRecordInfoVo?, clickType: Int) {
        onItemClick?.onItemClick(vo, -1, clickType)
    }

    /**
     * Shows one deal record: buyer avatar and frame, nickname and status lines, the goods (sku and
     * fineness), price and time. Avatar, frame and name report 30002 (the user), the trade line
     * 30008 (the clue), through the RealPrice*ClickListener helpers.
     */
    fun fillData(vo: HeroClueRecordInfoVo) {
        // The drawee views take no null uri; a record without a photo keeps the placeholder.
        if (!vo.profilePhoto.isNullOrBlank()) {
            binding.imgAvatarUser.setImageURI(vo.profilePhoto)
        }
        // Visibility is set on both branches, so a frame hidden by an earlier fill comes back when
        // this record has one.
        if (vo.avatarFrame.isNullOrBlank()) {
            binding.imgAvatarFrameUser.visibility = View.GONE
        } else {
            binding.imgAvatarFrameUser.visibility = View.VISIBLE
            binding.imgAvatarFrameUser.setImageURI(vo.avatarFrame)
        }
        binding.tvNameUser.text = vo.nickName.orEmpty()
        // Blank entries are dropped before joining, so ["VIP", "", "Seller"] gives "VIP · Seller".
        // A null list or one with only blank entries leaves the line empty and hidden.
        val status = vo.userStatusMessageList?.filter { it.isNotBlank() }?.joinToString(" · ")
        binding.tvInfoUser.text = status.orEmpty()
        binding.tvInfoUser.visibility = if (status.isNullOrEmpty()) View.GONE else View.VISIBLE
        // listOfNotNull skips null parts, so a sku of "X1" with no fineness shows "X1". With both
        // parts missing the text is empty, but the view stays visible.
        binding.tvInfo.text = listOfNotNull(vo.skuInfo, vo.finenessName)
            .filter { it.isNotBlank() }.joinToString(" ")
        binding.tvPrice.text = vo.dealPriceStr.orEmpty()
        binding.tvTime.text = vo.dealPriceTimeStr.orEmpty()
        // The divider shows only when both price and time are non-blank.
        binding.tvDivider.visibility =
            if (vo.dealPriceStr.isNullOrBlank() || vo.dealPriceTimeStr.isNullOrBlank()) View.GONE else View.VISIBLE
        // Each fill replaces all four listeners, so clicks always carry the record from the latest
        // fill.
        binding.imgAvatarUser.setOnClickListener(RealPriceFirstClickListener(this, vo))
        binding.imgAvatarFrameUser.setOnClickListener(RealPriceSecondClickListener(this, vo))
        binding.layoutRootName.setOnClickListener(RealPriceThirdClickListener(this, vo))
        binding.clTradeInfo.setOnClickListener(RealPriceFourthClickListener(this, vo))
    }
}

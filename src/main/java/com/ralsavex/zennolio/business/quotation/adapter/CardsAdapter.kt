/*
 * Shows price cards in a list with two row types: one row for each visible card and a single
 * trailing "more" row. setNewData drops cards whose showHomePage is 0 and appends the more row
 * when it dropped any. convert binds only the card rows. setCategoryId stores three category-level
 * ids side by side.
 */
package com.ralsavex.zennolio.business.quotation.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceCardVo
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView
import app.util2.ImageUrlUtils

class CardsAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf<MultiItemEntity>()) {


    /**
     * Ids for the three category levels, all set together through setCategoryId and empty until
     * then.
     */
    private var mLevel1Id: String = ""
    private var mLevel2Id: String = ""
    private var mLevel3Id: String = ""

    init {
        addItemType(TYPE_ITEM, R.layout.item_price_card)
        addItemType(TYPE_MORE, R.layout.item_price_card_more)
    }

    /**
     * level1Id 顶级品类Id, level2Id第二等级品类id, level3Id 第三等级品类id
     */
    fun setCategoryId(level1Id: String, level2Id: String, level3Id: String) {
        mLevel1Id = level1Id
        mLevel2Id = level2Id
        mLevel3Id = level3Id
    }

    /**
     * Every element passed in must be an Item, because the cast in the filter throws for a
     * MoreItem or any other type. For example, five cards with two of them at showHomePage 0 give
     * three card rows plus one more row.
     */
    override fun setNewData(data: MutableList<MultiItemEntity>?) {
        val tempData = mutableListOf<MultiItemEntity>()
        // Null or empty input ends with an empty list.
        if (data.isNullOrEmpty()) {
            super.setNewData(emptyList())
        } else {
            var hiddenCount = 0
            tempData.addAll(data.filter {
                val card = (it as Item).priceCard
                // This parses as (showHomePage ?: 1) != 0, so a null value counts as shown and
                // only an explicit 0 hides a card.
                val isShow = card.showHomePage ?: 1 != 0
                if (!isShow) {
                    hiddenCount++
                }
                isShow
            })
            // Only one more row is added, however many cards were hidden.
            if (hiddenCount > 0) {
                tempData.add(MoreItem())
            }
        }
        super.setNewData(tempData)
    }

    /**
     * The more row keeps its inflated layout as it is and gets no binding here.
     */
    override fun convert(holder: BaseViewHolder, data: MultiItemEntity?) {
        if (holder.itemViewType == TYPE_ITEM) {
            data ?: return
            val cardItem = data as Item
            val avatarIcon = holder.getView<HTSimpleDraweeView>(R.id.avatar_icon)
            val avatarLevel = holder.getView<HTSimpleDraweeView>(R.id.avatar_level)
            val onlineState = holder.getView<TextView>(R.id.visit_online_state)
            val title = holder.getView<TextView>(R.id.tv_title)
            val dealTitle = holder.getView<TextView>(R.id.tv_deal_title)
            val card = cardItem.priceCard
            //头像
            card.profilePhoto?.run { ImageUrlUtils.loadImage(avatarIcon, this) }
            // Each image view is cleared when its url is null, so a reused holder does not keep
            // the previous card's picture.
            if (card.profilePhoto == null) avatarIcon.setImageURI(null as String?)
            //头像框
            card.memberAvatarFrameUrl?.run { ImageUrlUtils.loadImage(avatarLevel, this) }
            if (card.memberAvatarFrameUrl == null) avatarLevel.setImageURI(null as String?)
            title.text = card.nickName ?: ""
            // The deal line shows only for a non-empty count other than "0". For example, "12"
            // shows 交易过12次.
            dealTitle.visibility = if (card.dealNumber.isNullOrEmpty() || card.dealNumber == "0") View.GONE else View.VISIBLE
            dealTitle.text = if (card.dealNumber.isNullOrEmpty()) "" else "交易过${card.dealNumber}次"
            // The online label shows only when the status is exactly 1.
            onlineState.visibility = if (card.onlineStatus == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Row wrapper for one card, and its type selects the item_price_card layout.
     */
    class Item(var priceCard: MainPriceCardVo) : MultiItemEntity {
        override fun getItemType(): Int {
            return TYPE_ITEM
        }
    }

    class MoreItem : MultiItemEntity {
        override fun getItemType(): Int {
            return TYPE_MORE
        }
    }

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_MORE = 1
        /**
         * Key names for the three category-level ids.
         */
        const val LEVEL_1_ID = "level1Id"
        const val LEVEL_2_ID = "level2Id"
        const val LEVEL_3_ID = "level3Id"
    }
}

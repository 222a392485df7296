/*
 * Binds each OrderEventItem into an item_event_more row. It loads the avatar and frame images and
 * fills the name, trade, event text, button label and time. It then styles the trade label
 * according to whether this is a first trade.
 */
package com.ralsavex.zennolio.business.workspace.adapter

import android.graphics.Color
import app.util2.ImageUrlUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.workspace.vo.OrderEventItem

/**
 * 订单相关动态
 */
class EventMoreAdapter : BaseQuickAdapter<OrderEventItem, BaseViewHolder>(
    R.layout.item_event_more
) {

    override fun convert(helper: BaseViewHolder, item: OrderEventItem) {
        ImageUrlUtils.loadImage(helper.getView<SimpleDraweeView>(R.id.user_avatar_icon), item.profilePhoto)
        ImageUrlUtils.loadImage(helper.getView<SimpleDraweeView>(R.id.user_avatar_level), item.avatarFrame)
        // Each setter returns the helper, which is what lets the calls chain. The divider is
        // hidden on every row. Because firstTrade is compared with == true, null and false both
        // get the grey text and grey border, and only true gets the red text and light-red
        // background.
        helper.setText(R.id.event_order_name, item.nickName)
            .setText(R.id.event_order_times, item.tradeInfo)
            .setText(R.id.event_order_detail, item.eventInfo)
            .setText(R.id.event_order_detail_action, item.eventBtn)
            .setText(R.id.event_order_time, item.eventTime)
            .setGone(R.id.event_order_line, true)
            .setTextColor(
                R.id.event_order_times,
                Color.parseColor(if (item.firstTrade == true) "#EF4A2F" else "#ffa1a1a1")
            )
            .setBackgroundRes(
                R.id.event_order_times,
                if (item.firstTrade == true) R.drawable.shape_fcf2f0_radius8_stoke
                else R.drawable.shape_ececec_radius8_stoke
            )
    }
}

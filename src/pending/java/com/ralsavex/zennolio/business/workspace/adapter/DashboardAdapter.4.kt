package com.ralsavex.zennolio.business.workspace.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.drawee.view.SimpleDraweeView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.workspace.vo.BannerVo
import com.ralsavex.zennolio.business.workspace.vo.MyBusiness
import com.ralsavex.zennolio.business.workspace.vo.MySocial
import com.ralsavex.zennolio.business.workspace.vo.OrderEventItem
import com.ralsavex.zennolio.business.workspace.vo.OrderItem
import com.ralsavex.zennolio.business.workspace.vo.ProfileEmpty
import com.ralsavex.zennolio.business.workspace.vo.ProfileEmptyValue
import com.ralsavex.zennolio.business.workspace.vo.QuotationTitle
import app.ui.strings.ImSessionManager
import app.util2.ImageUrlUtils
import app.router2.RouteDispatcher

/**
 * Every row type is one of the nested entities below, and its getItemType value picks how the row
 * is bound, so each entity needs its own constant.
 */
class DashboardAdapter(
    private val adapterData: MutableList<MultiItemEntity>
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(adapterData) {

    /**
     * These values are compared as view types, so they must stay distinct. Reusing one would bind
     * two entity classes to the same layout and break the casts in the setup methods.
     */
    companion object {
        private const val ITEM_TYPE_COLLABORATIVE_SOCIAL = 2
        private const val ITEM_TYPE_COLLABORATIVE_BUSINESS = 3
        private const val ITEM_TYPE_SOCIAL_EMPTY = 4
        private const val ITEM_TYPE_BUSINESS_EMPTY = 5
        private const val ITEM_TYPE_ORDER_ITEM = 15
        private const val ITEM_TYPE_ORDER_TITLE = 11
        private const val ITEM_TYPE_ORDER_CONTENT = 12
        private const val ITEM_TYPE_BANNER = 16
    }

    class BannerItem(var banner: BannerVo) : MultiItemEntity {
        override fun getItemType(): Int = ITEM_TYPE_BANNER
    }

    class BusinessItem(var business: MyBusiness) : MultiItemEntity {
        override fun getItemType(): Int = ITEM_TYPE_COLLABORATIVE_BUSINESS
    }

    class ProfileEmptyItem(var businessEmpty: ProfileEmptyValue) : MultiItemEntity {
        override fun getItemType(): Int = ITEM_TYPE_BUSINESS_EMPTY
    }

    class OrderItemEntity(var orderItem: OrderItem) : MultiItemEntity {
        override fun getItemType(): Int = ITEM_TYPE_ORDER_ITEM
    }

    class ItemEventOrderItem(var data: OrderEventItem) : MultiItemEntity {
        override fun getItemType(): Int = ITEM_TYPE_ORDER_CONTENT
    }

    class ItemEventOrderTitle(var data: QuotationTitle) : MultiItemEntity {
        override fun getItemType(): Int = ITEM_TYPE_ORDER_TITLE
    }

    class SocialItem(var data: MySocial) : MultiItemEntity {
        override fun getItemType(): Int = ITEM_TYPE_COLLABORATIVE_SOCIAL
    }

    class SocialEmptyItem(var data: ProfileEmptyValue) : MultiItemEntity {
        override fun getItemType(): Int = ITEM_TYPE_SOCIAL_EMPTY
    }

    private var cachedMySocial: ProfileEmpty<List<MySocial>>? = null
    private var cachedMyBusiness: ProfileEmpty<List<MyBusiness>>? = null

    private fun setupEventOrderTitle(multiItem: MultiItemEntity?, helper: BaseViewHolder) {
        // The cast throws if this is given any entity other than ItemEventOrderTitle.
        val title = (multiItem as ItemEventOrderTitle).data
        if (!title.jumpUrl.isNullOrEmpty()) {
            helper.setGone(R.id.event_order_title_action, true)
        } else {
            helper.setGone(R.id.event_order_title_action, false)
        }

        // With BaseViewHolder.setGone, true shows the view. The action row shows only when
        // subTitle parses to 4 or more. A subTitle that is not an integer makes toInt throw here.
        helper.setGone(R.id.event_order_title_action_root, !title.subTitle.isNullOrEmpty() && title.subTitle.toInt() > 3)
            .setText(R.id.event_order_title_num_sub, title.subTitle)

        helper.getView<View>(R.id.event_order_title_action_root).setOnClickListener {
            trackClick(helper.adapterPosition, multiItem)
            RouteDispatcher.buildBusFromString(title.jumpUrl).navigate(mContext)
        }
    }

    private fun setupEventOrderItem(multiItem: MultiItemEntity?, helper: BaseViewHolder) {
        val data = (multiItem as ItemEventOrderItem).data

        ImageUrlUtils.loadImage(helper.getView<SimpleDraweeView>(R.id.user_avatar_icon), data.profilePhoto)
        ImageUrlUtils.loadImage(helper.getView<SimpleDraweeView>(R.id.user_avatar_level), data.avatarFrame)
        helper.setText(R.id.event_order_name, data.nickName)
            .setText(R.id.event_order_times, data.tradeInfo)
            .setText(R.id.event_order_detail, data.eventInfo)
            .setText(R.id.event_order_detail_action, data.eventBtn)
            .setText(R.id.event_order_time, data.eventTime)
            .setGone(R.id.event_order_line, !(data.isLast ?: false))
            .setTextColor(
                R.id.event_order_times,
                if (data.firstTrade == true)
                    android.graphics.Color.parseColor("#EF4A2F")
                else android.graphics.Color.parseColor("#ffa1a1a1")
            )
            .setBackgroundRes(
                R.id.event_order_times,
                if (data.firstTrade == true)
                    R.drawable.shape_fcf2f0_radius8_stoke
                else R.drawable.shape_ececec_radius8_stoke
            )

        helper.itemView.setOnClickListener {
            trackClick(helper.adapterPosition, multiItem)
            RouteDispatcher.buildBusFromString(data.jumpUrl).navigate(mContext)
        }
    }

    /**
     * This binds both the social and the business empty rows. Value stays null for any other
     * entity, and then nothing is bound.
     */
    private fun setupEmpty(multiItem: MultiItemEntity?, helper: BaseViewHolder) {
        var value: ProfileEmptyValue? = null
        val expandClick = when (multiItem) {
            is SocialEmptyItem -> {
                val emptyItem = multiItem.data
                value = emptyItem
                // Expanding inserts the cached social items below this row, collapsing removes them
                View.OnClickListener {
                    // The branch below depends on the state before this toggle: a row that was
                    // expanded collapses, and one that was not expands.
                    val isExpand = emptyItem.expand ?: false
                    emptyItem.expand = !isExpand
                    emptyItem.actionTrace = false
                    trackClick(
                        helper.adapterPosition,
                        multiItem
                    )
                    if (isExpand) {
                        // This removes every SocialItem in the list, wherever it sits, not just
                        // the ones this row inserted.
                        adapterData.removeAll { it is SocialItem }
                    } else {
                        // With no cached social data, nothing is inserted, but the row still flips
                        // to its expanded look.
                        cachedMySocial?.let {
                            // List.addAll at this index puts the new items at the row's current
                            // position and shifts this row and everything after it down.
                            adapterData.addAll(
                                helper.adapterPosition,
                                it.data.map { impl -> SocialItem(impl) }
                            )
                        }
                    }
                    // The backing list was changed directly, so the whole adapter is refreshed
                    // rather than notifying single ranges.
                    notifyDataSetChanged()
                }
            }
            is ProfileEmptyItem -> {
                val emptyItem = multiItem.businessEmpty
                value = emptyItem
                // Expanding inserts the cached business items below this row, collapsing removes them
                View.OnClickListener {
                    // As with the social row, the old flag decides between removing and inserting.
                    val isExpand = emptyItem.expand ?: false
                    emptyItem.expand = !isExpand
                    emptyItem.actionTrace = false
                    trackClick(
                        helper.adapterPosition,
                        multiItem
                    )
                    if (isExpand) {
                        // This drops every BusinessItem in the list, even ones this row did not
                        // insert.
                        adapterData.removeAll { it is BusinessItem }
                    } else {
                        cachedMyBusiness?.let {
                            adapterData.addAll(
                                helper.adapterPosition,
                                it.data.map { impl -> BusinessItem(impl) }
                            )
                        }
                    }
                    notifyDataSetChanged()
                }
            }
            else -> null
        }
        expandClick?.let {
            helper.getView<View>(R.id.expand_root).setOnClickListener(it)
        }
        // The expand flag decides both the label and whether empty_root shows. Expanded hides
        // empty_root, and collapsed shows it.
        value?.let { v ->
            if (v.expand == true) {
                helper.setText(R.id.tv_expand, "点击收起")
                    .setGone(R.id.empty_root, false)
                    .setImageResource(R.id.img_expand, R.drawable.arrow_expand_up)
            } else {
                helper.setText(R.id.tv_expand, "点击展开")
                    .setGone(R.id.empty_root, true)
                    .setImageResource(R.id.img_expand, R.drawable.arrow_expand_down)
            }

            helper.setText(R.id.empty_tv, v.title)
                .setGone(R.id.empty_action, !v.actionUrl.isNullOrEmpty())
                .getView<View>(R.id.empty_action)
                .setOnClickListener {
                    // This marks the click as coming from the action button. The expand handler
                    // resets the flag to false.
                    v.actionTrace = true
                    trackClick(
                        helper.adapterPosition,
                        multiItem
                    )
                    RouteDispatcher.buildBusFromString(v.actionUrl).navigate(mContext)
                }
        }
    }

    private fun setupCommodityVisitItem(multiItem: MultiItemEntity?, helper: BaseViewHolder) {
        (multiItem as OrderItemEntity).let {
            val orderItem = it.orderItem
            helper.setText(R.id.tv_order_item_title, orderItem.title)
                .setGone(R.id.tv_order_item_visited, orderItem.clickType?.first == 2)
                .setGone(R.id.go_chat_item, orderItem.clickType?.first == 2)
                .setText(R.id.go_chat_item, orderItem.clickType?.second)
                .getView<View>(R.id.go_chat_item)
                .setOnClickListener {
                    // The new state is stored on the item but not redrawn here, so the change
                    // shows on the next bind.
                    orderItem.clickType = 2 to "去聊聊"
                    trackClick(
                        helper.adapterPosition,
                        multiItem
                    )
                    // A null uid is passed on as an empty string.
                    ImSessionManager.openC2CChat(orderItem.uid.orEmpty())
                }
        }
    }
}

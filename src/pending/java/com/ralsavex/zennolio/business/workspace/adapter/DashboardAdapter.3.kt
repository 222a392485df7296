package com.ralsavex.zennolio.business.workspace.adapter

import android.view.View
import app.router2.RouteDispatcher
import app.util2.ImageUrlUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.drawee.view.SimpleDraweeView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.workspace.dashboard.DashboardFragment
import com.ralsavex.zennolio.business.workspace.vo.BannerVo
import com.ralsavex.zennolio.business.workspace.vo.MyBusiness
import com.ralsavex.zennolio.business.workspace.vo.OrderItem
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import com.ralsavex.zpm.ZPMManager

/**
 * Binds the dashboard list, choosing a layout per item through each entity's getItemType(). Click
 * handlers report through trackClick and route through the host fragment's page parameters.
 */
@NBSInstrumented
class DashboardAdapter(
    private val fragment: DashboardFragment
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
    arrayListOf()
) {

    /**
     * Each Item class below returns exactly one of these values. They must stay distinct, because
     * each setup method casts the entity to the class that matches its type.
     */
    companion object {
        // Item view types
        const val BUSINESS = 3
        const val OBTAIN_ORDERS = 14
        const val VISIT_MINE = 15
        const val BANNER = 16
    }

    private fun setupBannerItem(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        // Throws ClassCastException if this runs for an entity whose type is not BANNER.
        multiItem as ItemBanner
        val banner = multiItem.banner
        // With a null or empty banner list the method returns without loading an image or setting
        // a click listener.
        if (banner.banner.isNullOrEmpty()) {
            return
        }
        val imageView = helper.getView<ZZSimpleDraweeView>(R.id.zz_banner)
        // Only the first banner entry is shown and used for the jump, even when the list holds
        // more.
        ImageUrlUtils.loadImage(imageView, banner.banner?.get(0)?.imageUrl)
        imageView.setOnClickListener{
            trackClick(helper.adapterPosition, multiItem)
            RouteDispatcher.buildBusFromString(banner.banner?.get(0)?.jumpUrl).navigate(mContext)
        }
    }

    private fun setupBusiness(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        // Throws ClassCastException unless the entity's type is BUSINESS.
        multiItem as ItemBusiness
        val business = multiItem.business
        // total goes into the main title and title into the subtitle.
        helper.setText(R.id.business_title, business.total)
            .setText(R.id.business_title_sub, business.title)
        helper.getView<View>(R.id.business_root)
            .setOnClickListener {
                RouteDispatcher.buildBusFromString(business.jumpUrl).navigate(mContext)
            }
    }

    private fun setupCommodityItem(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        // Throws ClassCastException unless the entity's type is OBTAIN_ORDERS.
        multiItem as ItemCommodityItem
        val orderItem = multiItem.orderItem
        ImageUrlUtils.loadImage(
            helper.getView<SimpleDraweeView>(R.id.user_avatar_icon),
            orderItem.profilePhoto
        )
        ImageUrlUtils.loadImage(
            helper.getView<SimpleDraweeView>(R.id.user_avatar_level),
            orderItem.avatarFrame
        )
        // A null isLast counts as false, so the divider stays visible unless isLast is explicitly
        // true.
        helper.setText(R.id.commodity_name, orderItem.nickName)
            .setText(R.id.commodity_detail, orderItem.statisticInfo)
            .setText(R.id.commodity_action, orderItem.btnText)
            .setGone(R.id.commodity_line, !(orderItem.isLast ?: false))
        helper.getView<View>(R.id.user_avatar)
            .setOnClickListener {
                // clickType is set before trackClick so the tracked item records which element was
                // tapped. The avatar and nickname use 1, and the whole row uses 2.
                orderItem.clickType = Pair(1, "用户")
                trackClick(helper.adapterPosition, multiItem)
                // Page params are pushed before navigating so the next page sees this pageQuery.
                // The same source string is also passed to the route as an extra.
                ZPMManager.putPageParams(
                    fragment,
                    fragment.pageCommonParams.apply {
                        pageQuery = "higerfromrubikid=我的生意-自由市场-我常买的"
                    }.build()
                )
                RouteDispatcher.buildBusFromString(orderItem.jumpUrl)
                    .putString("higerfromrubikid", "我的生意-自由市场-我常买的")
                    .navigate(mContext)
            }
        helper.getView<View>(R.id.commodity_name)
            .setOnClickListener {
                orderItem.clickType = Pair(1, "用户")
                trackClick(helper.adapterPosition, multiItem)
                ZPMManager.putPageParams(
                    fragment,
                    fragment.pageCommonParams.apply {
                        pageQuery = "higerfromrubikid=我的生意-自由市场-我常买的"
                    }.build()
                )
                RouteDispatcher.buildBusFromString(orderItem.jumpUrl)
                    .putString("higerfromrubikid", "我的生意-自由市场-我常买的")
                    .navigate(mContext)
            }
        // This row listener covers taps outside the avatar and name. Those two views have their
        // own listeners, so taps on them go there instead.
        helper.itemView.setOnClickListener {
            orderItem.clickType = Pair(2, "快去看看")
            trackClick(helper.adapterPosition, multiItem)
            ZPMManager.putPageParams(
                fragment,
                fragment.pageCommonParams.apply {
                    pageQuery = "higerfromrubikid=我的生意-自由市场-我常买的"
                }.build()
            )
            RouteDispatcher.buildBusFromString(orderItem.jumpUrl)
                .putString("higerfromrubikid", "我的生意-自由市场-我常买的")
                .navigate(mContext)
        }
    }

    private fun setupCommodityVisitItem(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        // Throws ClassCastException unless the entity's type is VISIT_MINE.
        multiItem as ItemCommodityVisit
        val orderItem = multiItem.orderItem
        ImageUrlUtils.loadImage(
            helper.getView<SimpleDraweeView>(R.id.visit_avatar_icon),
            orderItem.profilePhoto
        )
        ImageUrlUtils.loadImage(
            helper.getView<SimpleDraweeView>(R.id.visit_avatar_level),
            orderItem.avatarFrame
        )
        // Only isIMOnline == true counts as online. Null and false both select the grey
        // background.
        helper.setText(R.id.visit_title, orderItem.nickName)
            .setText(R.id.visit_sub_title, orderItem.statisticInfo)
            .setText(R.id.visit_action, orderItem.btnText)
            .setBackgroundRes(R.id.visit_online_root, if(orderItem.isIMOnline == true) R.drawable.shape_c7edc0_radius11_stoke else R.drawable.shape_d8d8d8_radius11_stoke)
            .setGone(R.id.visit_online_state, orderItem.isIMOnline == true)
        helper.getView<View>(R.id.visit_avatar)
            .setOnClickListener {
                // clickType 1 marks the avatar and title, and 2 marks the contact button. It is
                // set before trackClick so the click is recorded with it.
                orderItem.clickType = Pair(1, "用户")
                trackClick(helper.adapterPosition, multiItem)
                ZPMManager.putPageParams(
                    fragment,
                    fragment.pageCommonParams.apply {
                        pageQuery = "higerfromrubikid=我的生意-自由市场-看我商品的同行"
                    }.build()
                )
                // A null uid is passed as an empty string, and the jump is still attempted.
                CommonUtils.jumpToUserDetailWithKid(
                    orderItem.uid ?: "",
                    "我的生意-自由市场-看我商品的同行"
                )
            }

        helper.getView<View>(R.id.visit_title)
            .setOnClickListener {
                orderItem.clickType = Pair(1, "用户")
                trackClick(helper.adapterPosition, multiItem)
                ZPMManager.putPageParams(
                    fragment,
                    fragment.pageCommonParams.apply {
                        pageQuery = "higerfromrubikid=我的生意-自由市场-看我商品的同行"
                    }.build()
                )
                CommonUtils.jumpToUserDetailWithKid(
                    orderItem.uid ?: "",
                    "我的生意-自由市场-看我商品的同行"
                )
            }
        // Only the action button routes through jumpUrl. The avatar and title open the user detail
        // by uid instead.
        helper.getView<View>(R.id.visit_action)
            .setOnClickListener {
                orderItem.clickType = Pair(2, "立即联系")
                trackClick(helper.adapterPosition, multiItem)
                ZPMManager.putPageParams(
                    fragment,
                    fragment.pageCommonParams.apply {
                        pageQuery = "higerfromrubikid=我的生意-自由市场-看我商品的同行"
                    }.build()
                )
                RouteDispatcher.buildBusFromString(orderItem.jumpUrl)
                    .putString("higerfromrubikid", "我的生意-自由市场-看我商品的同行")
                    .navigate(mContext)
            }
    }

    class ItemBanner(
        var banner: BannerVo,
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            return BANNER
        }
    }

    class ItemBusiness(
        var business: MyBusiness,
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            return BUSINESS
        }
    }

    class ItemCommodityItem(
        var orderItem: OrderItem,
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            return OBTAIN_ORDERS
        }
    }

    class ItemCommodityVisit(
        var orderItem: OrderItem,
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            return VISIT_MINE
        }
    }

    /**
     * Callback shape for item taps: the adapter position plus the tapped entity.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int, entity: MultiItemEntity)
    }
}

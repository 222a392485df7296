package com.ralsavex.zennolio.business.workspace.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.workspace.dashboard.DashboardFragment
import com.ralsavex.zennolio.business.workspace.dialog.ProfileMoreDialog
import com.ralsavex.zennolio.business.workspace.vo.BannerVo
import com.ralsavex.zennolio.business.workspace.vo.MyBusiness
import com.ralsavex.zennolio.business.workspace.vo.MySocial
import com.ralsavex.zennolio.business.workspace.vo.OrderItem
import com.ralsavex.zennolio.business.workspace.vo.ProfileItem
import com.ralsavex.zennolio.business.workspace.vo.ProfileTitle
import com.ralsavex.zennolio.business.workspace.vo.Quotation
import com.ralsavex.zennolio.business.workspace.vo.QuotationEmpty
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zpm.ZPMManager
import app.router2.RouteDispatcher
import com.bumptech.glide.Glide as b

/**
 * The list starts as null, so rows appear only after data is set. Each row must be a
 * MultiItemEntity whose item type this adapter handles. The fragment supplies the child fragment
 * manager for dialogs and the page parameters used for tracking.
 */
class DashboardAdapter(private val fragment: DashboardFragment) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    companion object {

        /**
         * Every element of the title's data must be a MySocial, or the cast throws while the
         * dialog list is being built. The adapter position is read at click time, so it reflects
         * the row's current place in the list.
         */
        private fun onSocialTitleClick(adapter: DashboardAdapter, helper: BaseViewHolder, multiItem: MultiItemEntity, multiItemTitle : ProfileTitle, view: View) = with(adapter) {
            AutoTrackClick.autoTrackOnClick(view)
            trackClick(helper.adapterPosition, multiItem)
            ProfileMoreDialog.newInstance((multiItemTitle.data as List<*>).map {
                val social = it as MySocial
                ProfileItem(social.title, social.detail)
            }, 2).show(fragment.childFragmentManager, "ProfileMoreDialog-social")
        }

        /**
         * Same as the social handler, but each element must be a MyBusiness and the dialog gets 3
         * instead of 2 and a different fragment tag.
         */
        private fun onBusinessTitleClick(adapter: DashboardAdapter, helper: BaseViewHolder, multiItem: MultiItemEntity, multiItemTitle : ProfileTitle, view: View) = with(adapter) {
            AutoTrackClick.autoTrackOnClick(view)
            trackClick(helper.adapterPosition, multiItem)
            ProfileMoreDialog.newInstance((multiItemTitle.data as List<*>).map {
                val business = it as MyBusiness
                ProfileItem(business.title, business.detail)
            }, 3).show(fragment.childFragmentManager, "ProfileMoreDialog-business")
        }

    }

    /**
     * Each item class returns a fixed type (16, 15, 9, 7). These values must stay distinct,
     * because the type decides which layout and setup a row gets.
     */
    class ItemBanner(var banner: BannerVo) : MultiItemEntity {
        override fun getItemType(): Int = 16
    }

    class ItemOrder(var order: OrderItem) : MultiItemEntity {
        override fun getItemType(): Int = 15
    }

    class ItemQuotationEmpty(var quotationEmpty: QuotationEmpty) : MultiItemEntity {
        override fun getItemType(): Int = 9
    }

    class ItemQuotationItem(var quotation: Quotation) : MultiItemEntity {
        override fun getItemType(): Int = 7
    }

    interface ItemActionListener {
        fun onItemAction(position: Int, item: MultiItemEntity)
    }

    private fun setupQuotationEmpty(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        val quotationEmpty = (multiItem as ItemQuotationEmpty).quotationEmpty

        // The action button is visible only when actionTitle is non-null and non-empty.
        helper.setGone(R.id.empty_root, true)
            .setText(R.id.empty_tv, quotationEmpty.title)
            .setGone(R.id.empty_action, !quotationEmpty.actionTitle.isNullOrEmpty())
            .setText(R.id.empty_action, quotationEmpty.actionTitle)
        // The listener is replaced on every bind, so a recycled view always acts on the item it
        // currently shows.
        helper.getView<TextView>(R.id.empty_action).setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            trackClick(helper.adapterPosition, multiItem)
            RouteDispatcher.buildBusFromString(quotationEmpty.jumpUrl).navigate(mContext)
        }

    }

    private fun setupQuotationItem(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        val quotation = (multiItem as ItemQuotationItem).quotation

        // 报价单背景
        b.with(mContext).load(quotation.quotationBackdropUrl).into(helper.getView<ImageView>(R.id.quotation_img))
        // 用户头像
        b.with(mContext).load(quotation.profilePhoto).into(helper.getView<ImageView>(R.id.quotation_user_icon))
        // 报价单名
        // 昵称
        // 统计信息
        // 按钮
        helper.setText(R.id.quotation_name, quotation.quotationTitle)
            .setText(R.id.quotation_user_name, quotation.nickName)
            .setText(R.id.quotation_view_time, quotation.statisticInfo)
            .setText(R.id.quotation_action, quotation.btnText)

        helper.getView<View>(R.id.quotation_action).setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            // clickType is set before trackClick so the tracking call sees which part of the card
            // was tapped: 0 for the image, 1 for the user area, 2 for the action button.
            quotation.clickType = Pair(2, "去送检")
            trackClick(helper.adapterPosition, multiItem)

            // The page parameters are pushed to ZPMManager before navigating, so they are in place
            // when the next page opens. A type of 71 selects the "我常看的报价单" label, and every other
            // type selects "常送检的报价单".
            val pageCommonParams = fragment.getPageCommonParams()
            pageCommonParams.pageQuery = "higerfromrubikid=" +
                (if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单")
            ZPMManager.putPageParams(fragment, pageCommonParams.build())
            RouteDispatcher.buildBusFromString(quotation.jumpUrl)
                .withParam("higerfromrubikid", if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单")
                .navigate(mContext)
        }

        helper.getView<View>(R.id.quotation_user_root).setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            quotation.clickType = Pair(1, "用户")
            trackClick(helper.adapterPosition, multiItem)

            // Same tracking label rule as the action button, set before opening the user page.
            val pageCommonParams = fragment.getPageCommonParams()
            pageCommonParams.pageQuery = "higerfromrubikid=" +
                (if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单")
            ZPMManager.putPageParams(fragment, pageCommonParams.build())
            // A null uid is passed on as an empty string.
            CommonUtils.jumpToUserDetailWithKid(quotation.uid ?: "", if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单")
        }

        helper.getView<View>(R.id.quotation_img).setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            quotation.clickType = Pair(0, "报价单")
            trackClick(helper.adapterPosition, multiItem)

            val pageCommonParams = fragment.getPageCommonParams()
            pageCommonParams.pageQuery = "higerfromrubikid=" +
                (if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单")
            ZPMManager.putPageParams(fragment, pageCommonParams.build())
            RouteDispatcher.buildBusFromString(quotation.jumpUrl)
                .withParam("higerfromrubikid", if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单")
                .navigate(mContext)
        }
        // The title tap is handled by onQuotationNameClick, which receives this adapter, the
        // holder and the row item.
        helper.getView<View>(R.id.quotation_name).setOnClickListener {
            onQuotationNameClick(quotation, this, helper, multiItem, it)
        }
    }

}

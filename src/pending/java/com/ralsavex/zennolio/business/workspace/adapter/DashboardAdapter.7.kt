package com.ralsavex.zennolio.business.workspace.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util2.ImageUrlUtils
import app.base.common.ui.widget.highlight.BlockParams
import highlight.guide.HighlightHost
import app.router2.RouteDispatcher
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.drawee.view.SimpleDraweeView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.workspace.dashboard.DashboardFragment
import com.ralsavex.zennolio.business.workspace.vo.BannerVo
import com.ralsavex.zennolio.business.workspace.vo.OrderItem
import com.ralsavex.zennolio.business.workspace.vo.Quotation
import com.ralsavex.zennolio.business.workspace.vo.QuotationTitle
import com.ralsavex.zennolio.business.workspace.vo.VisitMyVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zpm.ZPMManager

// This file shows part of the DashboardAdapter class: its item wrappers and the click
// handlers for quotation title and visit rows. The members used here that are declared elsewhere:
// setupQuotationVisitItemLambda46(vo: VisitMyVo, adapter: DashboardAdapter, holder: BaseViewHolder, entity: MultiItemEntity, view: View)
// setupQuotationVisitItemLambda47(vo: VisitMyVo, adapter: DashboardAdapter, holder: BaseViewHolder, entity: MultiItemEntity, view: View)
// trackClick(position: Int, data: MultiItemEntity)
class DashboardAdapter(private val fragment: DashboardFragment) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Each wrapper's fixed type code selects its row layout in the multi-item adapter; codes must
     * stay unique across wrappers.
     */
    class ItemQuotationTitle(var quotationTitle: QuotationTitle) : MultiItemEntity {
        override fun getItemType(): Int {
            return 6
        }
    }

    /**
     * Uses type 76 so a title can be tracked as a header without being rendered as a title row.
     */
    class QuotationHeaderItem(var quotationTitle: QuotationTitle) : MultiItemEntity {
        override fun getItemType(): Int {
            return 76
        }
    }

    class ItemQuotationVisit(var visit: VisitMyVo) : MultiItemEntity {
        override fun getItemType(): Int {
            return 8
        }

    }

    class BannerItem(var banner: BannerVo) : MultiItemEntity {

        override fun getItemType(): Int {
            return 16
        }
    }

    class OrderItemEntity(var orderItem: OrderItem) : MultiItemEntity {

        override fun getItemType(): Int {
            return 15
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, data: MultiItemEntity)
    }

    private fun setupQuotationTitle(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        val item = (multiItem as ItemQuotationTitle).quotationTitle
        // Only types 72, 73 and 75 show the divider line; 71, 74 and any other type hide it.
        when (item.type) {
            71 -> helper.setGone(R.id.quotation_line, false)
            72 -> helper.setGone(R.id.quotation_line, true)
            73 -> helper.setGone(R.id.quotation_line, true)
            74 -> helper.setGone(R.id.quotation_line, false)
            75 -> helper.setGone(R.id.quotation_line, true)
            else -> helper.setGone(R.id.quotation_line, false)
        }
        // A null or -1 titleRes means no icon; only a real resource id is shown.
        if (item.titleRes != null) {
            if (item.titleRes != -1) {
                helper.setGone(R.id.quotation_icon, true)
                    .setImageResource(R.id.quotation_icon, item.titleRes!!)
            } else helper.setGone(R.id.quotation_icon, false)
        } else helper.setGone(R.id.quotation_icon, false)
        // A listener is set in both branches because rows are recycled: without the no-op one, a
        // row without a link would keep the previous row's navigation.
        if (item.jumpUrl.isNullOrEmpty()) {
            helper.setGone(R.id.quotation_title_action, false)
            helper.getView<View>(R.id.quotation_root).setOnClickListener { setupQuotationTitleLambda54(it) }
        } else {
            helper.setGone(R.id.quotation_title_action, true)
            helper.getView<View>(R.id.quotation_root).setOnClickListener {
                setupQuotationTitleLambda53(this, helper, item, it)
            }
        }
        // Top rows get rounded upper corners; others are reset to plain white so a recycled top
        // background does not stay.
        if (item.isTop == true) {
            helper.setBackgroundRes(R.id.quotation_root, R.drawable.shape_ffffff_top_radius12)
        } else helper.setBackgroundColor(R.id.quotation_root, Color.WHITE)
        helper.setText(R.id.quotation_title, item.title)
        // The explain popup is bound on every row regardless of whether moreInfo is present.
        helper.getView<View>(R.id.quotation_explain).setOnClickListener {
            setupQuotationTitleLambda55(this, helper, multiItem, item, it)
        }
    }

    private fun setupQuotationVisitItem(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        val item = (multiItem as ItemQuotationVisit).visit
        ImageUrlUtils.loadImage(helper.getView<SimpleDraweeView>(R.id.visit_avatar_icon), item.profilePhoto)
        ImageUrlUtils.loadImage(helper.getView<SimpleDraweeView>(R.id.visit_avatar_level), item.avatarFrame)
        helper.setText(R.id.visit_title, item.nickName)
            .setText(R.id.visit_sub_title, item.statisticInfo)
            .setText(R.id.visit_action, item.btnText)
            .setBackgroundRes(
                R.id.visit_online_root,
                if (item.isIMOnline == true) R.drawable.shape_c7edc0_radius11_stoke else R.drawable.shape_d8d8d8_radius11_stoke
            )
            .setGone(R.id.visit_online_state, item.isIMOnline == true)
        helper.getView<View>(R.id.visit_avatar).setOnClickListener {
            setupQuotationVisitItemLambda45(item, this, helper, multiItem, it)
        }
        helper.getView<View>(R.id.visit_title).setOnClickListener {
            setupQuotationVisitItemLambda46(item, this, helper, multiItem, it)
        }
        helper.getView<View>(R.id.visit_action).setOnClickListener {
            setupQuotationVisitItemLambda47(item, this, helper, multiItem, it)
        }
    }

    /**
     * Click handlers live in the companion so each receives its adapter explicitly; they read
     * adapter.fragment and adapter.mContext rather than capturing the instance.
     */
    companion object Lambdas {
        private fun setupQuotationItemLambda52(
            quotation: Quotation,
            adapter: DashboardAdapter,
            holder: BaseViewHolder,
            item: MultiItemEntity,
            itemView: View
        ) {
			// The tag must be set before trackClick, which receives the entity and may read this
			// click type.
			quotation.clickType = Pair(0, "报价单")
			adapter.trackClick(holder.adapterPosition, item)
			val fragment = adapter.fragment
			val pageCommonParams = fragment.pageCommonParams
			// The page query is replaced before the page params are pushed, so the tracked source
			// depends on whether the type is 71; every other type counts as the frequently
			// inspected list.
			pageCommonParams.pageQuery =
				"higerfromrubikid=${if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单"}"
			ZPMManager.putPageParams(fragment, pageCommonParams.build())
                // The same source string travels as a route extra so the target page sees where
                // the user came from.
                RouteDispatcher.buildBusFromString(quotation.jumpUrl)
                    .putString("higerfromrubikid", if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单")
                    .navigate(adapter.mContext)
        }

        private fun setupQuotationTitleLambda53(
            adapter: DashboardAdapter,
            holder: BaseViewHolder,
            item: QuotationTitle,
            itemView: View
        ) {
            // The click is tracked as a header entity built from this title, not as the row's own
            // title entity, so tracking sees item type 76 instead of 6.
            adapter.trackClick(holder.adapterPosition, QuotationHeaderItem(item))
            RouteDispatcher.buildBusFromString(item.jumpUrl).navigate(adapter.mContext)
        }

        // A title without a jump link takes the click but does nothing.
        private fun setupQuotationTitleLambda54(itemView: View) {
        }

        private fun setupQuotationTitleLambda55(
            adapter: DashboardAdapter,
            holder: BaseViewHolder,
            item: MultiItemEntity,
            quotationTitle: QuotationTitle,
            itemView: View
        ) {
            // Tracking runs first, so the click is recorded even if building the popup fails.
            adapter.trackClick(holder.adapterPosition, item)
            // The popup is inflated with no parent; HighlightHost attaches it next to the explain
            // icon.
            val window =
                LayoutInflater.from(adapter.mContext).inflate(R.layout.dashboard_window, null)
            val tv = window.findViewById<TextView>(R.id.window_text)
            tv.text = quotationTitle.moreInfo
            HighlightHost.create(adapter.fragment)
                .setSkinWithBuilder {
                    BlockParams(
                        holder.getView<View>(R.id.quotation_explain),
                        window
                    )
                }
                .enableHighlight(false)
                .enableIntercept(true)
                .setBackGroundColor(
                    ContextCompat
                        .getColor(adapter.mContext, R.color.transparent)
                )
                .show()
        }

        private fun setupQuotationVisitItemLambda45(
            vo: VisitMyVo,
            adapter: DashboardAdapter,
            holder: BaseViewHolder,
            item: MultiItemEntity,
            itemView: View
        ) {
            // The pair is a click-kind code and label, set on the value object before tracking
            // reads it.
            vo.clickType = Pair(1, "用户")
            adapter.trackClick(holder.adapterPosition, item)
            val fragment = adapter.fragment
            val pageCommonParams = fragment.pageCommonParams
            pageCommonParams.pageQuery = "higerfromrubikid=我的生意-回收-看我报价单的同行"
            ZPMManager.putPageParams(fragment, pageCommonParams.build())
            // A missing uid is passed as an empty string rather than skipping the jump.
            CommonUtils.jumpToUserDetailWithKid(
                vo.uid ?: "", "我的生意-回收-看我报价单的同行"
            )
        }
    }
}

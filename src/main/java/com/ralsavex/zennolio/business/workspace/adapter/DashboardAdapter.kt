/*
 * Builds and binds the mixed-type RecyclerView list for the workspace dashboard. The list holds
 * profile, social and business figures, quotation sections, event orders, the SJK panel, a banner
 * and commodity sections. Each public setter caches one section's response and calls setFinalData,
 * which clears adapterData and rebuilds every section in a fixed order from whatever is cached, so
 * responses may arrive in any order. Every row is a small MultiItemEntity wrapper whose item type
 * selects both the layout registered in init and the setup* binder chosen in convert. Click
 * listeners set in the binders report through trackClick to the optional ItemClickListener, often
 * after setting clickType on the row's data. They then navigate through the router, open a dialog,
 * or change list state, such as expanding a section or unmasking the SJK figures.
 */
package com.ralsavex.zennolio.business.workspace.adapter

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.workspace.dashboard.DashboardFragment
import com.ralsavex.zennolio.business.workspace.vo.BannerVo
import com.ralsavex.zennolio.business.workspace.vo.CommodityVo
import com.ralsavex.zennolio.business.workspace.vo.MyBusiness
import com.ralsavex.zennolio.business.workspace.vo.MyProfile
import com.ralsavex.zennolio.business.workspace.vo.MySocial
import com.ralsavex.zennolio.business.workspace.vo.OrderEventItem
import com.ralsavex.zennolio.business.workspace.vo.OrderEventVo
import com.ralsavex.zennolio.business.workspace.vo.OrderItem
import com.ralsavex.zennolio.business.workspace.vo.ProfileEmptyValue
import com.ralsavex.zennolio.business.workspace.vo.ProfileTitle
import com.ralsavex.zennolio.business.workspace.vo.Quotation
import com.ralsavex.zennolio.business.workspace.vo.QuotationEmpty
import com.ralsavex.zennolio.business.workspace.vo.QuotationTitle
import com.ralsavex.zennolio.business.workspace.vo.QuotationVo
import com.ralsavex.zennolio.business.workspace.vo.SJKVo
import com.ralsavex.zennolio.business.workspace.vo.SocialAndBusinessVo
import com.ralsavex.zennolio.business.workspace.vo.VisitMyVo
import com.ralsavex.zpm.ZPMManager
import app.zz.router.core.Router
import app.util2.MediaBrowser
import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.config.callback.LoginInfoService
import app.base.util.ServiceRegistry
import app.pay.wechat.WeChatApiHolder
import app.util2.HeroDialogHelper
import app.dialog3.DialogCallback
import app.dialog.model2.PopupInfo
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.view.HeroGloryFlipperView
import com.ralsavex.zennolio.business.workspace.vo.ProfileEmpty
import com.ralsavex.zennolio.glory.GloryItemVo
import com.ralsavex.zennolio.util.CommonUtils
import app.dialog.promotion.ApiConstants
import app.dialog.promotion.IdentityStyle
import com.ralsavex.zennolio.userpermission.config.UserIdentity
import app.router2.RouteDispatcher
import app.util2.ImageUrlUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import android.graphics.Color
import app.ui.strings.ImSessionManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.ralsavex.zennolio.business.workspace.dialog.EventMoreDialog
import com.ralsavex.zennolio.common.view.HeroUserAgeView
import app.util2.ExposureTracker
import app.util2.UrlParamUtils
import app.zpm.track.ZpmEventReporter
import app.analytics.newLinkedMapWithCheck
import app.analytics.putIntAndString
import android.widget.TextView
import com.ralsavex.zennolio.business.workspace.dialog.ProfileMoreDialog
import com.ralsavex.zennolio.business.workspace.vo.ProfileItem
import com.bumptech.glide.Glide
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.base.common.ui.widget.highlight.BlockParams
import highlight.guide.HighlightHost


/**
 * Type codes that the row wrappers return from getItemType and that convert switches on. Each must
 * equal the companion TYPE_ code that init registers with a layout. For example, ITEM_TYPE_BANNER
 * and TYPE_BANNER are both 16, so a banner row inflates item_dashboard_banner_item and is bound by
 * setupBannerItem.
 */
private const val ITEM_TYPE_PROFILE = 0
private const val ITEM_TYPE_PROFILE_TITLE = 1
private const val ITEM_TYPE_SOCIAL = 2
private const val ITEM_TYPE_BUSINESS = 3
/**
 * The values here do not follow the names' order: 5 belongs to ItemBusinessEmpty and 4 to
 * ItemSocialEmpty, matching TYPE_PROFILE_BUSINESS_EMPTY and TYPE_PROFILE_SOCIAL_EMPTY. Both codes
 * are registered with the same layout and both go to setupEmpty, which tells the two rows apart by
 * class rather than by code.
 */
private const val ITEM_TYPE_PROFILE_EMPTY = 5
private const val ITEM_TYPE_SOCIAL_EMPTY = 4
private const val ITEM_TYPE_QUOTATION_TITLE = 6
private const val ITEM_TYPE_QUOTATION_ITEM = 7
private const val ITEM_TYPE_QUOTATION_VISITED_ITEM = 8
private const val ITEM_TYPE_QUOTATION_EMPTY = 9
// 占位用
private const val ITEM_TYPE_PLACEHOLDER = 10
private const val ITEM_TYPE_EVENT_ORDER_TITLE = 11
private const val ITEM_TYPE_EVENT_ORDER = 12
private const val ITEM_TYPE_SJK = 13
private const val ITEM_TYPE_COMMODITY_ITEM = 14
private const val ITEM_TYPE_COMMODITY_VISITED_ITEM = 15
private const val ITEM_TYPE_BANNER = 16
/**
 * 17 is reported only by ItemTrace, which is passed to trackClick and never added to adapterData,
 * so init registers no layout for it.
 */
private const val ITEM_TYPE_CLICK_TRACK = 17

/**
 * 76 is reported only by ItemTraceMore, the wrapper a quotation title hands to trackClick for its
 * header tap. No layout is registered for it and it is never placed in adapterData.
 */
private const val ITEM_TYPE_QUOTATION_HEADER = 76

/**
 * The adapter starts with no data, since null is passed to the base class. It keeps its
 * DashboardFragment for child dialogs, highlight overlays and the page tracking parameters that
 * the click handlers rewrite.
 */
@NBSInstrumented
class DashboardAdapter(val fragment: DashboardFragment) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Holds the layout registration codes and the click handlers that take the adapter as an
     * explicit argument. Being in the companion, these handlers can still reach the adapter's
     * private members such as trackClick, showBigImg and cachedProfileVo.
     */
    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class. Whenever such a call reports
         * isSupported, the calling method returns without running its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /** 【个人信息】 个人资料**/
        const val TYPE_PROFILE = 0;

        /** 【个人信息】 标题**/
        const val TYPE_PROFILE_TITLE = 1;

        /** 【个人信息】 同行子类型**/
        const val TYPE_SOCIAL = 2;

        /** 【个人信息】 零贸子类型**/
        const val TYPE_BUSINESS = 3;

        /** 【个人信息】 同行空占位**/
        const val TYPE_PROFILE_SOCIAL_EMPTY = 4;

        /** 【个人信息】 零贸空占位**/
        const val TYPE_PROFILE_BUSINESS_EMPTY = 5;

        /** 【标题】 报价**/
        const val TYPE_QUOTATION_TITLE = 6;

        /** 【报价】 报价**/
        const val TYPE_QUOTATION_ITEM = 7;

        /** 【报价】 访客**/
        const val TYPE_QUOTATION_VISIT_ITEM = 8;

        /** 【报价】空**/
        const val TYPE_QUOTATION_EMPTY = 9;

        /** 【底部】**/
        const val TYPE_QUOTATION_VISIT_BOTTOM_ITEM = 10;

        /** 【报价标题】 活动订单**/
        const val TYPE_EVENT_ORDER_TITLE = 11;

        /** 【报价】 活动订单**/
        const val TYPE_EVENT_ORDER_ITEM = 12;

        /**
         * 13 is the SJK panel, reported by SjkItem and bound by setupSJKItem.
         */
        const val TYPE_SJK = 13;

        /** 【商品】商品**/
        const val TYPE_COMMODITY_ITEM = 14;

        /** 【商品】 访客**/
        const val TYPE_COMMODITY_VISIT_ITEM = 15;

        /** 【头部banner】 banner**/
        const val TYPE_BANNER = 16;

        /**
         * Same value as ITEM_TYPE_CLICK_TRACK; init registers no layout under it.
         */
        const val TYPE_SJK_TRACE = 17;

        /** 【报价】访客**/
        const val TYPE_QUOTATION_ITEM_VISIT = 71;

        /** 【报价】质检**/
        const val TYPE_QUOTATION_ITEM_INSPECT = 72;

        /** 【报价】我的访问**/
        const val TYPE_QUOTATION_ITEM_VISIT_MY = 73;
        /** 【商品】追踪**/
        const val TYPE_COMMODITY_ITEM_TRACE = 74;

        /** 【商品】 访客**/
        const val TYPE_COMMODITY_ITEM_VISIT = 75;

        /** 用户列表**/
        const val TYPE_USER_LIST = 76;
        // Item view types
        const val BUSINESS = 3
        /**
         * BUSINESS, OBTAIN_ORDERS, VISIT_MINE and BANNER repeat the row codes 3, 14, 15 and 16 of
         * the business, commodity, commodity-visitor and banner rows.
         */
        const val OBTAIN_ORDERS = 14
        const val VISIT_MINE = 15
        const val BANNER = 16
        private const val ITEM_TYPE_COLLABORATIVE_SOCIAL = 2
        private const val ITEM_TYPE_COLLABORATIVE_BUSINESS = 3
        private const val ITEM_TYPE_BUSINESS_EMPTY = 5
        private const val ITEM_TYPE_ORDER_ITEM = 15
        private const val ITEM_TYPE_ORDER_TITLE = 11
        private const val ITEM_TYPE_ORDER_CONTENT = 12
        private const val ITEM_TYPE_BANNER_ENTRY = 16

        /**
         * Opens EventMoreDialog from the event-order header after reporting the click. The holder
         * position is read at click time, so it is the row's current place in the list rather than
         * the one it had when bound.
         */
        private fun onEventOrderTitleClick(
            adapter: DashboardAdapter,
            holder: BaseViewHolder,
            multiItem: MultiItemEntity,
            title: QuotationTitle,
            view: View
        ) {
            AutoTrackClick.autoTrackOnClick(view)
            adapter.trackClick(holder.adapterPosition, multiItem)
            // subTitle carries the event count that setFinalData put there, which is "0" when the
            // response had none. A null still falls back to an empty string before it goes into
            // the dialog arguments under the key num.
            val num = title.subTitle ?: ""
            val dialog: DialogFragment = EventMoreDialog().apply {
                arguments = Bundle().apply {
                    putString("num", num)
                }
            }
            // Shown on the fragment's child fragment manager, so the dialog is tied to the
            // dashboard fragment rather than to the activity.
            dialog.show(adapter.fragment.childFragmentManager, "EventMoreDialog")
        }

        /**
         * Handles a tap on the member-level badge. It reports a J6412 click with sortId 3, then
         * opens the member centre page chosen by the cached profile's memberLevel.
         */
        private fun onVipLevelClick(adapter: DashboardAdapter, view: View) {
            AutoTrackClick.autoTrackOnClick(view)
            // Report the click with its sort position and label, plus the member type
            val extraMap = mutableMapOf("membertype" to ExposureTracker.getMemberType())
            // The four profile handlers send the same J6412 event and differ only in sortId and
            // sortName: 0 avatar, 1 nickname, 3 member level, 4 complete-profile prompt. The
            // membertype entry is merged into every one of them.
            val params = newLinkedMapWithCheck("J6412", "pageId", "100", "sectionId", "sectionId", "100")
            putIntAndString(3, params, "sortId", "sortName", "会员等级")
            params.putAll(extraMap)
            ZpmEventReporter.trackWithParams("zpmclick", "J6412", params)

            // The click is reported before this check, so with no cached profile or no memberLevel
            // the tap is still tracked but nothing opens.
            val memberLevel = adapter.cachedProfileVo?.myProfile?.memberLevel ?: return
            val centerUrl = "https://m.shop.example/u/hunter_m_hero/member/center?needHideHead=1"
            // Level "1" or "2" is passed through appendMemberLevel. Any other value, for example
            // "3" or "", opens the page with defaultMemberLevel set to 1 instead.
            val url = when (memberLevel) {
                "1" -> UrlParamUtils.appendMemberLevel(centerUrl, "1")
                "2" -> UrlParamUtils.appendMemberLevel(centerUrl, "2")
                else -> UrlParamUtils.appendParam(centerUrl, "defaultMemberLevel", "1")
            }
            // The channel parameter 18 is appended last, after the level, and the route is opened
            // from the adapter's context.
            RouteDispatcher.buildBusFromString(UrlParamUtils.appendFromChannel(url, "18")).navigate(adapter.mContext)
        }

        /**
         * Tap on the profile-completeness prompt. It reports sortId 4 and opens the settings route
         * with sourceType 1.
         */
        private fun onDataProgressClick(adapter: DashboardAdapter, view: View) {
            AutoTrackClick.autoTrackOnClick(view)
            val extraMap = mutableMapOf("membertype" to ExposureTracker.getMemberType())
            val params = newLinkedMapWithCheck("J6412", "pageId", "100", "sectionId", "sectionId", "100")
            putIntAndString(4, params, "sortId", "sortName", "去完善")
            params.putAll(extraMap)
            ZpmEventReporter.trackWithParams("zpmclick", "J6412", params)

            RouteDispatcher.buildBusFromString("zzheroclub://jump/core/setting/jump?sourceType=1")
                .navigate(adapter.mContext)
        }

        private fun onUserNameClick(adapter: DashboardAdapter, view: View) {
            AutoTrackClick.autoTrackOnClick(view)
            val extraMap = mutableMapOf("membertype" to ExposureTracker.getMemberType())
            val params = newLinkedMapWithCheck("J6412", "pageId", "100", "sectionId", "sectionId", "100")
            putIntAndString(1, params, "sortId", "sortName", "昵称")
            params.putAll(extraMap)
            ZpmEventReporter.trackWithParams("zpmclick", "J6412", params)

            // Navigate to basic info page
            RouteDispatcher.buildBusFromString("zzheroclub://jump/core/settingBaseUserInfo/jump?scene=default")
                .navigate(adapter.mContext)
        }

        /**
         * Avatar tap. It reports sortId 0 and passes the profile photo to showBigImg, which opens
         * it in the image browser unless the PatchProxy check takes the call.
         */
        private fun onAvatarClick(adapter: DashboardAdapter, data: MyProfile, view: View) {
            AutoTrackClick.autoTrackOnClick(view)
            val extraMap = mutableMapOf("membertype" to ExposureTracker.getMemberType())
            val params = newLinkedMapWithCheck("J6412", "pageId", "100", "sectionId", "sectionId", "100")
            putIntAndString(0, params, "sortId", "sortName", "头像")
            params.putAll(extraMap)
            ZpmEventReporter.trackWithParams("zpmclick", "J6412", params)
            adapter.showBigImg(data.profilePhoto)
        }

        /**
         * Opens ProfileMoreDialog in mode 2, with every social figure as a title/detail pair. The
         * list comes from the ProfileTitle built in setFinalData, whose data is the cached social
         * briefList.
         */
        private fun onSocialTitleClick(adapter: DashboardAdapter, helper: BaseViewHolder, multiItem: MultiItemEntity, multiItemTitle : ProfileTitle, view: View) = with(adapter) {
            AutoTrackClick.autoTrackOnClick(view)
            trackClick(helper.adapterPosition, multiItem)
            // Both casts throw if data is not a list or holds anything other than MySocial, so
            // only the type-2 title built from cachedMySocial can be routed here.
            ProfileMoreDialog.newInstance((multiItemTitle.data as List<*>).map {
                val social = it as MySocial
                ProfileItem(social.title, social.detail)
            }, 2).show(fragment.childFragmentManager, "ProfileMoreDialog-social")
        }

        /**
         * Business counterpart of onSocialTitleClick. It opens the same dialog in mode 3, fed from
         * MyBusiness entries, under its own fragment tag.
         */
        private fun onBusinessTitleClick(adapter: DashboardAdapter, helper: BaseViewHolder, multiItem: MultiItemEntity, multiItemTitle : ProfileTitle, view: View) = with(adapter) {
            AutoTrackClick.autoTrackOnClick(view)
            trackClick(helper.adapterPosition, multiItem)
            ProfileMoreDialog.newInstance((multiItemTitle.data as List<*>).map {
                val business = it as MyBusiness
                ProfileItem(business.title, business.detail)
            }, 3).show(fragment.childFragmentManager, "ProfileMoreDialog-business")
        }
        /**
         * Click on a quotation's name. It does exactly what a tap on the quotation image does in
         * setupQuotationItem.
         */
        private fun setupQuotationItemLambda52(
            quotation: Quotation,
            adapter: DashboardAdapter,
            holder: BaseViewHolder,
            item: MultiItemEntity,
            itemView: View
        ) {
			// clickType is set before trackClick so that the listener, which receives the row, can
			// read which part of it was tapped; 0 means the quotation itself.
			quotation.clickType = Pair(0, "报价单")
			adapter.trackClick(holder.adapterPosition, item)
			val fragment = adapter.fragment
			// pageCommonParams is the fragment's own object and is changed in place, so its
			// pageQuery stays at this value until the next click writes another.
			val pageCommonParams = fragment.pageCommonParams
			// Type 71 rows get the "我常看的报价单" source label; any other type, which setFinalData only
			// sets to 72, gets the "常送检" label. The same label is repeated as the higerfromrubikid
			// extra on the route.
			pageCommonParams.pageQuery =
				"higerfromrubikid=${if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单"}"
			ZPMManager.putPageParams(fragment, pageCommonParams.build())
                RouteDispatcher.buildBusFromString(quotation.jumpUrl)
                    .putString("higerfromrubikid", if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单")
                    .navigate(adapter.mContext)
        }

        /**
         * Tap on a quotation title that has a jumpUrl. The click is reported as an ItemTraceMore
         * wrapping the title, type 76, rather than as the title row, so the listener can tell a
         * header tap from a row tap.
         */
        private fun setupQuotationTitleLambda53(
            adapter: DashboardAdapter,
            holder: BaseViewHolder,
            item: QuotationTitle,
            itemView: View
        ) {
            adapter.trackClick(holder.adapterPosition, ItemTraceMore(item))
            RouteDispatcher.buildBusFromString(item.jumpUrl).navigate(adapter.mContext)
        }

        // A title without a jump link takes the click but does nothing.
        private fun setupQuotationTitleLambda54(itemView: View) {
        }

        /**
         * Tap on the explain icon of a quotation title. It shows a floating window holding the
         * title's moreInfo text, placed by HighlightHost against this row's quotation_explain
         * view.
         */
        private fun setupQuotationTitleLambda55(
            adapter: DashboardAdapter,
            holder: BaseViewHolder,
            item: MultiItemEntity,
            quotationTitle: QuotationTitle,
            itemView: View
        ) {
            adapter.trackClick(holder.adapterPosition, item)
            // Inflated with a null parent; the view serves only as the overlay content passed to
            // BlockParams.
            val window =
                LayoutInflater.from(adapter.mContext).inflate(R.layout.dashboard_window, null)
            val tv = window.findViewById<TextView>(R.id.window_text)
            tv.text = quotationTitle.moreInfo
            // The overlay is built over adapter.fragment with highlighting off, interception on
            // and a transparent background.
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

        /**
         * Avatar tap on a visitor of my quotations. It marks clickType (1, 用户), reports the click,
         * writes the visitor source label into the page query and opens the user's detail page by
         * uid.
         */
        private fun setupQuotationVisitItemLambda45(
            vo: VisitMyVo,
            adapter: DashboardAdapter,
            holder: BaseViewHolder,
            item: MultiItemEntity,
            itemView: View
        ) {
            vo.clickType = Pair(1, "用户")
            adapter.trackClick(holder.adapterPosition, item)
            val fragment = adapter.fragment
            val pageCommonParams = fragment.pageCommonParams
            pageCommonParams.pageQuery = "higerfromrubikid=我的生意-回收-看我报价单的同行"
            ZPMManager.putPageParams(fragment, pageCommonParams.build())
            CommonUtils.jumpToUserDetailWithKid(
                vo.uid ?: "", "我的生意-回收-看我报价单的同行"
            )
        }

        /**
         * Nickname tap on the same visitor row. It does the same work as the avatar handler, but
         * inside the click instrumentation bracket and behind a static PatchProxy check.
         */
        private fun onQuotationVisitMyClick(
            b: VisitMyVo,
            adapter: DashboardAdapter,
            helper: BaseViewHolder,
            multiItem: MultiItemEntity,
            it: View
        ) {
            NBSActionInstrumentation.onClickEventEnter(it)
            // The check passes a null target and true for static, along with the five arguments
            // and their classes. When it reports supported, the handler closes the instrumentation
            // bracket and returns without tracking or navigating.
            if (PatchProxy.proxy(
                    arrayOf(b, adapter, helper, multiItem, it),
                    null,
                    changeQuickRedirect,
                    true,
                    11_609,
                    arrayOf(
                        VisitMyVo::class.java,
                        DashboardAdapter::class.java,
                        BaseViewHolder::class.java,
                        MultiItemEntity::class.java,
                        View::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            AutoTrackClick.autoTrackOnClick(it)
            b.clickType = Pair(1, "用户")
            adapter.trackClick(helper.adapterPosition, multiItem)
            // apply changes the fragment's shared pageCommonParams in place before build(), just
            // as the other handlers do through a local variable.
            ZPMManager.putPageParams(adapter.fragment, adapter.fragment.pageCommonParams.apply {
                pageQuery = "higerfromrubikid=我的生意-回收-看我报价单的同行"
            }.build())
            CommonUtils.jumpToUserDetailWithKid(
                b.uid ?: "",
                "我的生意-回收-看我报价单的同行"
            )
            NBSActionInstrumentation.onClickEventExit()
        }

        /**
         * Chat button on a visitor row. It records clickType (2, 去聊聊), reports the click and opens
         * a one-to-one IM session with the visitor's uid; this path sets no page query.
         */
        private fun onQuotationVisitChatClick(
            b: VisitMyVo,
            adapter: DashboardAdapter,
            helper: BaseViewHolder,
            multiItem: MultiItemEntity,
            it: View
        ) {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (PatchProxy.proxy(
                    arrayOf(b, adapter, helper, multiItem, it),
                    null,
                    changeQuickRedirect,
                    true,
                    11_610,
                    arrayOf(
                        VisitMyVo::class.java,
                        DashboardAdapter::class.java,
                        BaseViewHolder::class.java,
                        MultiItemEntity::class.java,
                        View::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            AutoTrackClick.autoTrackOnClick(it)
            b.clickType = Pair(2, "去聊聊")
            adapter.trackClick(helper.adapterPosition, multiItem)
            ImSessionManager.openC2CChat(b.uid ?: "")
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * Last profile response. setProfileData stores it and onVipLevelClick reads memberLevel from
     * it, so the badge tap opens nothing until a profile has arrived.
     */
    private var cachedProfileVo: SocialAndBusinessVo? = null

    /**
     * Last quotation response. setFinalData reads its three sections from it, and getVisitIM takes
     * the visitor uids from it.
     */
    private var cachedQuotationVo: QuotationVo? = null

    /**
     * Last order-event response. While it is null, the whole event section and its trailing
     * placeholder are left out of the list.
     */
    private var cachedOrderEventVo: OrderEventVo? = null

    /**
     * Last commodity response. Unlike the event section, the commodity titles and empty rows are
     * added even while this is null, using default empty-state texts.
     */
    private var cachedCommodityVo: CommodityVo? = null

    /**
     * Last SJK response; the panel row is added only once this is set.
     */
    private var cachedSJKVo: SJKVo? = null

    /**
     * Last banner response; a banner row is added only when bannerIsShow is true.
     */
    private var cacheBanner: BannerVo? = null

    /**
     * Receives every trackClick. While it is null, clicks still navigate but are not reported.
     */
    private var onTrackClickListener: ItemClickListener? = null

    /**
     * Each row wrapper pairs one data object with the type code its getItemType returns. The data
     * is held by reference, so handlers that set clickType or isIMOnline on it change the same
     * object inside the cached response.
     */
    class ItemBanner(@JvmField var banner: BannerVo) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_BANNER

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class SjkItem(@JvmField var sjk: SJKVo) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_SJK

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Tracking-only wrapper carrying a (sort, label) pair such as (1, 使用说明), sent to trackClick
     * from the SJK panel. It never enters adapterData.
     */
    class ItemTrace(@JvmField var clickInfo: Pair<Int, String>) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_CLICK_TRACK

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class EventOrderTitleItem(@JvmField var data: QuotationTitle) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_EVENT_ORDER_TITLE

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ItemEventOrderItem(@JvmField var data: OrderEventItem) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_EVENT_ORDER

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ItemCommodityItem(@JvmField var orderItem: OrderItem) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_COMMODITY_ITEM

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ItemCommodityVisit(@JvmField var orderItem: OrderItem) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_COMMODITY_VISITED_ITEM

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ItemProfile(@JvmField var profile: MyProfile) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_PROFILE

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ItemProfileTitle(@JvmField var profileTitle: ProfileTitle) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_PROFILE_TITLE

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ItemQuotationTitle(@JvmField var quotationTitle: QuotationTitle) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_QUOTATION_TITLE

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Tracking-only wrapper for a quotation title's header tap. Its code 76 has no layout, so it
     * is only ever passed to trackClick.
     */
    class ItemTraceMore(@JvmField var data: QuotationTitle) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_QUOTATION_HEADER

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ItemQuotationItem(@JvmField var quotation: Quotation) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_QUOTATION_ITEM

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ItemQuotationVisit(@JvmField var visit: VisitMyVo) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_QUOTATION_VISITED_ITEM

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ItemQuotationEmpty(@JvmField var quotationEmpty: QuotationEmpty) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_QUOTATION_EMPTY

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Spacer row between sections, type 10. init gives it the bottom-item layout, and convert has
     * no branch for it, so it is drawn with nothing bound.
     */
    class PlaceholderItem : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_PLACEHOLDER

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ItemBusiness(@JvmField var business: MyBusiness) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_BUSINESS

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ItemSocial(@JvmField var data: MySocial) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_SOCIAL

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Expand/collapse and empty-prompt row under the business figures, type 5.
     */
    class ItemBusinessEmpty(@JvmField var businessEmpty: ProfileEmptyValue) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_PROFILE_EMPTY

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Same role for the social figures, type 4; setupEmpty tells the two apart with is-checks.
     */
    class ItemSocialEmpty(@JvmField var data: ProfileEmptyValue) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_SOCIAL_EMPTY

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * The rows currently shown. setFinalData clears and refills it and passes it to setNewData,
     * while the expand handlers and setImUserStateChange look rows up and edit it directly, using
     * indexes in it as adapter positions.
     */
    private val adapterData: MutableList<MultiItemEntity> = ArrayList()

    // Click handler of the social data item: tracks the click and opens its jump url
    private fun onSocialItemClick(helper: BaseViewHolder, multiItem: MultiItemEntity?, item: MySocial, view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        if (PatchProxy.proxy(arrayOf<Any?>(this, helper, multiItem, item, view), null, changeQuickRedirect, true, 11623,
                arrayOf<Class<*>>(DashboardAdapter::class.java, BaseViewHolder::class.java, MultiItemEntity::class.java,
                    MySocial::class.java, View::class.java), Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(view)
        trackClick(helper.adapterPosition, multiItem)
        // Writes the social-data source label into the fragment's page query before opening the
        // url, the same label the route carries as higerfromrubikid.
        val pageCommonParams = fragment.pageCommonParams
        pageCommonParams.pageQuery = "higerfromrubikid=我的生意-社交数据"
        ZPMManager.putPageParams(fragment, pageCommonParams.build())
        // This path opens the url through Router.fromUrl, whereas the other handlers use
        // RouteDispatcher.buildBusFromString.
        Router.fromUrl(item.jumpUrl).putString("higerfromrubikid", "我的生意-社交数据").navigate(mContext)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Opens imgUrl in the image browser from the adapter's context, passing the url on exactly as
     * given.
     */
    private fun showBigImg(imgUrl: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(imgUrl), this, changeQuickRedirect, false, 11590,
                arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        MediaBrowser.browseImage(mContext, imgUrl)
    }

    /**
     * Single reporting path for row clicks. A null data is dropped; otherwise position and data go
     * to the listener if one is set. Callers pass helper.adapterPosition read at click time.
     */
    private fun trackClick(position: Int, data: MultiItemEntity?) {
        if (PatchProxy.proxy(arrayOf<Any?>(position, data), this, changeQuickRedirect, false, 11593,
                arrayOf<Class<*>>(Integer.TYPE, MultiItemEntity::class.java), Void.TYPE).isSupported) {
            return
        }
        data ?: return
        onTrackClickListener?.onItemClick(position, data)
    }

    /**
     * Returns the uid of every visitor in the visit-my-quotation list, in list order, with null
     * uids as empty strings. A missing response, section or list gives an empty list.
     * setImUserStateChange matches rows by these same uids.
     */
    fun getVisitIM(): List<String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11591,
            arrayOf<Class<*>>(), List::class.java)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as List<String>
        }
        return cachedQuotationVo?.visitMyQuotationUser?.quotationList?.map {
            it.uid.orEmpty()
        } ?: emptyList()
    }

    /**
     * Each set* method stores its response and rebuilds the whole list, so the setters can be
     * called repeatedly and in any order; the latest value of every section wins.
     */
    fun setBanner(banner: BannerVo) {
        if (PatchProxy.proxy(arrayOf<Any?>(banner), this, changeQuickRedirect, false, 11564,
                arrayOf<Class<*>>(BannerVo::class.java), Void.TYPE).isSupported) {
            return
        }
        cacheBanner = banner
        setFinalData()
    }

    fun setCommodity(vo: CommodityVo) {
        if (PatchProxy.proxy(arrayOf<Any?>(vo), this, changeQuickRedirect, false, 11565,
                arrayOf<Class<*>>(CommodityVo::class.java), Void.TYPE).isSupported) {
            return
        }
        cachedCommodityVo = vo
        setFinalData()
    }

    fun setSKJ(vo: SJKVo) {
        if (PatchProxy.proxy(arrayOf<Any?>(vo), this, changeQuickRedirect, false, 11566,
                arrayOf<Class<*>>(SJKVo::class.java), Void.TYPE).isSupported) {
            return
        }
        cachedSJKVo = vo
        setFinalData()
    }

    /**
     * Applies IM online states to visitor rows. For each (uid, state) pair, the first
     * ItemQuotationVisit and the first ItemCommodityVisit with that uid get isIMOnline set from
     * the state and are rebound. A uid with no matching row is skipped.
     */
    fun setImUserStateChange(it: List<Pair<String, Int>>) {
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 11592,
                arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }
        for (pair in it) {
            val visitItem =
                adapterData.firstOrNull { it is ItemQuotationVisit && it.visit.uid == pair.first } as ItemQuotationVisit?
            if (visitItem != null) {
                // Example: ("42", 1) marks user 42 online, and the rebind switches the row to the
                // online background and label; ("42", 0), or any state other than 1, marks it
                // offline.
                visitItem.visit.isIMOnline = pair.second == 1
                val indexOf = adapterData.indexOf(visitItem)
                // The row's index in adapterData is used as its adapter position for the rebind.
                notifyItemChanged(indexOf)
            }
            // 订单
            val erxIMstateChange =
                adapterData.firstOrNull { it is ItemCommodityVisit && it.orderItem.uid == pair.first } as ItemCommodityVisit?
            if (erxIMstateChange != null) {
                erxIMstateChange.orderItem.isIMOnline = pair.second == 1
                notifyItemChanged(adapterData.indexOf(erxIMstateChange))
            }

        }
    }

    /**
     * Replaces any earlier listener; passing null stops reporting.
     */
    fun setOnTrackClickListener(onTrackClickListener: ItemClickListener?) {
        this.onTrackClickListener = onTrackClickListener
    }

    /**
     * data is either a row from the list or a tracking-only wrapper (ItemTrace, ItemTraceMore)
     * that has no place in adapterData. position is the position of the row that was tapped.
     */
    interface ItemClickListener {
        /**
         * 列表项点击
         * @param position  点击位置
         * @param data      数据
         */
        fun onItemClick(position: Int, data: MultiItemEntity)
    }

    fun setOrderEvent(vo: OrderEventVo) {
        if (PatchProxy.proxy(arrayOf<Any?>(vo), this, changeQuickRedirect, false, 11567,
                arrayOf<Class<*>>(OrderEventVo::class.java), Void.TYPE).isSupported) {
            return
        }
        cachedOrderEventVo = vo
        setFinalData()
    }

    fun setQuotation(vo: QuotationVo) {
        if (PatchProxy.proxy(arrayOf<Any?>(vo), this, changeQuickRedirect, false, 11568,
                arrayOf<Class<*>>(QuotationVo::class.java), Void.TYPE).isSupported) {
            return
        }
        cachedQuotationVo = vo
        setFinalData()
    }

    /**
     * Unlike the other setters, this one also splits the response into cachedMyProfile,
     * cachedMySocial and cachedMyBusiness through ensureProfile before rebuilding. This step
     * matters because setFinalData reads those fields, not cachedProfileVo.
     */
    fun setProfileData(vo: SocialAndBusinessVo) {
        if (PatchProxy.proxy(arrayOf<Any?>(vo), this, changeQuickRedirect, false, 11569,
                arrayOf<Class<*>>(SocialAndBusinessVo::class.java), Void.TYPE).isSupported) {
            return
        }
        cachedProfileVo = vo
        ensureProfile(vo)
        setFinalData()
    }

    /**
     * Dispatches on the holder's view type to the binder for that row. Both empty codes go to
     * setupEmpty, and type 10 placeholders have no branch, so their layout stays unbound.
     */
    public override fun convert(helper: BaseViewHolder, multiItem: MultiItemEntity) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, multiItem), this, changeQuickRedirect, false, 11572,
                arrayOf<Class<*>>(BaseViewHolder::class.java, MultiItemEntity::class.java), Void.TYPE).isSupported) {
            return
        }
        when (helper.itemViewType) {
            ITEM_TYPE_PROFILE -> setupProfile(multiItem, helper)
            ITEM_TYPE_PROFILE_TITLE -> setupProfileTitle(multiItem, helper)
            ITEM_TYPE_SOCIAL -> setupSocial(multiItem, helper)
            ITEM_TYPE_BUSINESS -> setupBusiness(multiItem, helper)
            ITEM_TYPE_PROFILE_EMPTY -> setupEmpty(multiItem, helper)
            ITEM_TYPE_SOCIAL_EMPTY -> setupEmpty(multiItem, helper)
            ITEM_TYPE_QUOTATION_TITLE -> setupQuotationTitle(multiItem, helper)
            ITEM_TYPE_QUOTATION_ITEM -> setupQuotationItem(multiItem, helper)
            ITEM_TYPE_QUOTATION_VISITED_ITEM -> setupQuotationVisitItem(multiItem, helper)
            ITEM_TYPE_QUOTATION_EMPTY -> setupQuotationEmpty(multiItem, helper)
            ITEM_TYPE_EVENT_ORDER_TITLE -> setupEventOrderTitle(multiItem, helper)
            ITEM_TYPE_EVENT_ORDER -> setupEventOrderItem(multiItem, helper)
            ITEM_TYPE_SJK -> setupSJKItem(multiItem, helper)
            ITEM_TYPE_COMMODITY_VISITED_ITEM -> setupCommodityVisitItem(multiItem, helper)
            ITEM_TYPE_COMMODITY_ITEM -> setupCommodityItem(multiItem, helper)
            ITEM_TYPE_BANNER -> setupBannerItem(multiItem, helper)
        }
    }

    /**
     * Profile part of the last profile response. It is kept when a later response has a null
     * myProfile, and both setFinalData and setupProfile resolve the identity style from it.
     */
    private var cachedMyProfile: MyProfile? = null

    /**
     * Social figures plus the text and action shown under them, built by ensureProfile; its expand
     * is always false.
     */
    private var cachedMySocial: ProfileEmpty<List<MySocial>>? = null

    /**
     * Business figures plus their text and action, built the same way, with expand always false.
     */
    private var cachedMyBusiness: ProfileEmpty<List<MyBusiness>>? = null

    /**
     * Registers one layout per row code. Social and business empty rows share
     * item_dashboard_profile_empty, and commodity visitors reuse the quotation visitor layout, so
     * both visitor binders use the same visit_* ids. The placeholder code 10 gets the bottom-item
     * layout, and codes 17 and 76 are not registered.
     */
    init {
        addItemType(TYPE_PROFILE, R.layout.item_dashboard_profile)
        addItemType(TYPE_PROFILE_TITLE, R.layout.item_dashboard_profile_title)
        addItemType(TYPE_SOCIAL, R.layout.item_dashboard_social)
        addItemType(TYPE_BUSINESS, R.layout.item_dashboard_business)
        addItemType(TYPE_PROFILE_SOCIAL_EMPTY, R.layout.item_dashboard_profile_empty)
        addItemType(TYPE_PROFILE_BUSINESS_EMPTY, R.layout.item_dashboard_profile_empty)

        addItemType(TYPE_QUOTATION_TITLE, R.layout.item_dashboard_normal_title)
        addItemType(TYPE_QUOTATION_ITEM, R.layout.item_dashboard_quotation_item)
        addItemType(TYPE_QUOTATION_VISIT_ITEM, R.layout.item_dashboard_quotation_visit_item)
        addItemType(TYPE_QUOTATION_EMPTY, R.layout.item_dashboard_quotation_empty)
        addItemType(TYPE_QUOTATION_VISIT_BOTTOM_ITEM, R.layout.item_dashboard_quotation_bottom_item)

        addItemType(TYPE_EVENT_ORDER_TITLE, R.layout.item_dashboard_event_order_title)
        addItemType(TYPE_EVENT_ORDER_ITEM, R.layout.item_dashboard_event_order_item)

        addItemType(TYPE_SJK, R.layout.item_dashboard_sjk_item)

        addItemType(TYPE_COMMODITY_ITEM, R.layout.item_dashboard_commodity_item)
        addItemType(TYPE_COMMODITY_VISIT_ITEM, R.layout.item_dashboard_quotation_visit_item)

        addItemType(TYPE_BANNER, R.layout.item_dashboard_banner_item)
    }

    /**
     * 填充数据
     */
    private fun ensureProfile(vo: SocialAndBusinessVo) {
        // 个人信息
        vo.myProfile?.apply {
            // A response with a null myProfile leaves the previously cached profile in place.
            cachedMyProfile = this
        }

        // 同行
        vo.mySocial?.apply {
            // A null mySocial or briefList leaves cachedMySocial unchanged. A new list replaces it
            // with expand reset to false, so every fresh response shows the section collapsed.
            if (this.briefList != null) {
                // At least one non-zero total picks the "展开查看全部数据" text with no action; all totals
                // "0", or an empty list, picks the prompt with the find-peer route. For example,
                // totals ["0", "3"] give the first and ["0", "0"] the second. A null total does
                // not equal "0", so it counts as non-zero.
                if (this.briefList.any { !TextUtils.equals((it as MySocial).total, "0") }) {
                    cachedMySocial = ProfileEmpty(title = "展开查看全部数据", actionUrl = "", expand = false, data = this.briefList)
                } else {
                    cachedMySocial = ProfileEmpty(title = "还没同行人脉怎么谈生意？快去拓展同行圈子吧！", actionUrl = "zzheroclub://jump/core/findPeer/jump", expand = false, data = this.briefList)
                }

            }

        }

        vo.myBusiness?.apply {
            if (this.briefList != null) {
                // Business follows the same rule as social; its all-zero prompt carries a
                // main-page route with tabId 2 instead.
                if (this.briefList.any { !TextUtils.equals((it as MyBusiness).total, "0") }) {
                    cachedMyBusiness = ProfileEmpty(title = "展开查看全部数据", actionUrl = "", expand = false, data = this.briefList)
                } else {
                    cachedMyBusiness = ProfileEmpty(title = "零订单零曝光？立马发布交易信息抢占先机！", actionUrl = "zzheroclub://jump/core/mainPage/jump?tabId=2", expand = false, data = this.briefList)
                }

            }

        }
    }

    /**
     * 处理荣誉跑马灯的标签
     * @param list 标签
     */
    private fun handleGloryLabel(list: List<GloryItemVo>?, gloryFlipperView: HeroGloryFlipperView?) {
        // Null and empty lists both hide the flipper; populate() shows it again for a non-empty
        // list.
        if (list.isNullOrEmpty()) {
            gloryFlipperView?.visibility = View.GONE
            return
        }
        gloryFlipperView?.populate(list, LoginInfoService.getInstance().uid, true)
    }

    /**
     * Asks the user to confirm opening the WeChat mini program for binding the SJK account; it
     * does nothing for a null SJKVo.
     */
    private fun handleWeiXinNotifyDialog(b: SJKVo?) {
        if (b == null) {
            return
        }

        val app = ServiceRegistry.appInfo

        val activity: Activity? = app.getCurrentActivity()
        // The dialog needs a live FragmentActivity. If the current activity is gone or of another
        // kind, the tap does nothing.
        if (!app.isActivityDead(activity) && activity is FragmentActivity) {
            HeroDialogHelper.showWeChatConfirm(activity, object : DialogCallback<Any?>() {
                override fun onResult(result: PopupInfo?) {
                    if (result == null) {
                        return
                    }
                    // Only result code 1002 continues; a null result or any other code ends
                    // without action.
                    if (result.code == 1002) {
                        // With WeChat installed, the mini program is launched with the SJK user
                        // name and bind url from the response; otherwise a toast asks the user to
                        // install it.
                        if (WeChatApiHolder.isWeChatInstalled(mContext)) {

                            WeChatApiHolder.launchMiniProgram(b.sjkUserName, b.sjkBindMiniAppUrl)
                        } else {
                            CommonUtils.showToastMessage("微信未安装，请安装后再试")
                        }
                    }

                }
            }, null)
        }
    }

    /**
     * 按缓存的数据重新组装列表项并刷新
     */
    private fun setFinalData(){
        // The identity comes from the cached profile, which can be null, so nullable fields reach
        // resolveIdentity. Fields that don't parse as numbers also arrive as null.
        val identity = IdentityStyle.resolveIdentity(cachedMyProfile?.userMemberState,cachedMyProfile?.memberLevel?.toIntOrNull(), cachedMyProfile?.memberStatus?.toIntOrNull())
        // The whole list is rebuilt from the caches in this order: profile, social, business, the
        // 71 and 72 quotation sections, and the 73 visitor section if allowed. A placeholder
        // follows, then the event section with its own placeholder, SJK, banner, the 74 commodity
        // section, the 75 visitor section if allowed, and a closing placeholder.
        adapterData.clear()
        //我的
        cachedMyProfile?.let { adapterData.add(ItemProfile(it)) }
        //社交
        cachedMySocial?.let {
            // The social title carries type 2 and the social briefList, which onSocialTitleClick
            // turns into the detail dialog.
            adapterData.add(ItemProfileTitle( ProfileTitle("我的社交", "数据说明", 2, it.data)))
            // expand comes from ensureProfile, where it is always false, so a rebuild never lists
            // the individual social rows; only the expand click in setupEmpty inserts them. The
            // same holds for the business section below.
            if (it.expand==true) adapterData.addAll(it.data.map { ItemSocial(it) })
            // A new ProfileEmptyValue is made on every rebuild. An expanded section therefore
            // returns to collapsed whenever any setter runs, and the rows the click inserted are
            // dropped with the rest of the list.
            adapterData.add(ItemSocialEmpty(ProfileEmptyValue(it.title, it.actionUrl, it.expand, false)))
        }
        //经营
        cachedMyBusiness?.let {
            adapterData.add(ItemProfileTitle(ProfileTitle("我的经营", "近30天详细数据", 3, it.data)))
            if (it.expand==true) adapterData.addAll(it.data.map { ItemBusiness(it) })
            adapterData.add(ItemBusinessEmpty(ProfileEmptyValue(it.title, it.actionUrl, it.expand, false)))
        }
        //我常看的报价单 我常送检的报价单
        adapterData.add(ItemQuotationTitle(QuotationTitle(R.drawable.img_dashboard_quotation, "我常看的报价单", "", "", true, cachedQuotationVo?.visitQuotationItem?.detail?:"", cachedQuotationVo?.visitQuotationItem?.quotationList.isNullOrEmpty(), 71)))
        // A null or empty list adds one ItemQuotationEmpty carrying the section's empty texts, so
        // the section always has at least one row under its title.
        if (cachedQuotationVo?.visitQuotationItem?.quotationList.isNullOrEmpty()){
            adapterData.add(ItemQuotationEmpty(QuotationEmpty(cachedQuotationVo?.visitQuotationItem?.emptyStateText?:"",cachedQuotationVo?.visitQuotationItem?.emptyBtnText?:"",cachedQuotationVo?.visitQuotationItem?.emptyJumpUrl?:"",71)))
        }else{
            cachedQuotationVo?.visitQuotationItem?.quotationList?.let {
                // Each Quotation is cast and changed in place. type 71 decides the source labels
                // in its click handlers, and index is its 0-based place in this section; for
                // example, the third entry gets index 2.
                adapterData.addAll(it.mapIndexed { index, any ->
                    (any as Quotation).apply {
                        type = 71
                        this.index = index
                    }.let { ItemQuotationItem(it) }
                })
            }
        }
        // The "常送检" section, code 72, follows the same pattern with inspectQuotationItem, and its
        // title is not marked top.
        adapterData.add(ItemQuotationTitle(QuotationTitle(R.drawable.img_dashboard_quotation, "我常送检的报价单", "", "", null, cachedQuotationVo?.inspectQuotationItem?.detail?:"", cachedQuotationVo?.inspectQuotationItem?.quotationList.isNullOrEmpty(), 72)))
        if (cachedQuotationVo?.inspectQuotationItem?.quotationList.isNullOrEmpty()){
            adapterData.add(ItemQuotationEmpty(QuotationEmpty(cachedQuotationVo?.inspectQuotationItem?.emptyStateText?:"",cachedQuotationVo?.inspectQuotationItem?.emptyBtnText?:"",cachedQuotationVo?.inspectQuotationItem?.emptyJumpUrl?:"",72)))
        }else{
            cachedQuotationVo?.inspectQuotationItem?.quotationList?.let {
                adapterData.addAll(it.mapIndexed { index, any ->
                    (any as Quotation).apply {
                        type = 72
                        this.index = index
                    }.let { ItemQuotationItem(it) }
                })
            }
        }

        //常看我报价单的同行
        if (UserIdentity.canSeeVisitMyQuotation(identity)){
            // The visitor section, code 73, is added only when UserIdentity allows it for the
            // identity resolved above. Its title carries ApiConstants.VISIT_MY_QUOTATION_VALUE
            // where the other titles pass "", so setupQuotationTitle shows the action arrow and
            // opens that value on tap.
            adapterData.add(ItemQuotationTitle(QuotationTitle(R.drawable.img_dashboard_quotation, "常看我报价单的同行", "", ApiConstants.VISIT_MY_QUOTATION_VALUE, null, cachedQuotationVo?.visitMyQuotationUser?.detail?:"", cachedQuotationVo?.visitMyQuotationUser?.quotationList.isNullOrEmpty(), 73)))
            if (cachedQuotationVo?.visitMyQuotationUser?.quotationList.isNullOrEmpty()){
                adapterData.add(ItemQuotationEmpty(QuotationEmpty(cachedQuotationVo?.visitMyQuotationUser?.emptyStateText?:"",cachedQuotationVo?.visitMyQuotationUser?.emptyBtnText?:"",cachedQuotationVo?.visitMyQuotationUser?.emptyJumpUrl?:"",73)))
            }else{
                cachedQuotationVo?.visitMyQuotationUser?.quotationList?.let {
                    // Visitor rows get only an index here; setImUserStateChange later finds them
                    // by uid to update their online state.
                    adapterData.addAll(it.mapIndexed { index, any ->
                        (any as VisitMyVo).apply {
                            this.index = index
                        }.let { ItemQuotationVisit(it) }
                    })
                }
            }
        }
        // A placeholder closes the quotation group.
        adapterData.add(PlaceholderItem())

        cachedOrderEventVo?.let {
            // The event count falls back to "0" when null or empty, and setupEventOrderTitle
            // compares it with 3 to decide whether the more-entry shows.
            adapterData.add(EventOrderTitleItem(QuotationTitle(-1, "", it.eventCount.takeUnless { it.isNullOrEmpty() } ?: "0", "", null, "", it.eventList?.isEmpty() == true)))
            // Only a non-null empty eventList adds the empty row. A null list adds neither the
            // empty row nor any event, leaving just the title and the placeholder.
            if (it.eventList?.isEmpty()== true){
                adapterData.add(ItemQuotationEmpty(QuotationEmpty(it.emptyStateText.takeUnless { it.isNullOrEmpty() } ?: "", "", "")))
            }else{
                // isLast is true only for the final event, for example index 2 of three, so
                // setupEventOrderItem hides that row's divider.
                it.eventList?.forEachIndexed{ i, item ->
                    item.isLast = i == it.eventList.size-1
                    item.index = i
                    adapterData.add(ItemEventOrderItem(item))
                }
            }
            adapterData.add(PlaceholderItem())
        }
        // The SJK panel and the banner sit between the event section and the commodity sections.
        cachedSJKVo?.let { adapterData.add(SjkItem(it)) }
        cacheBanner?.let {
            if (it.bannerIsShow == true){
                adapterData.add(ItemBanner(it))
            }
        }
        //我常买货的同行
        adapterData.add(ItemQuotationTitle(QuotationTitle(R.drawable.img_dashboard_goods, "我常买货的同行", "", "", true, cachedCommodityVo?.myBuyUser?.detail?:"", cachedCommodityVo?.myBuyUser?.orderList.isNullOrEmpty(), 74)))
        if (cachedCommodityVo?.myBuyUser?.orderList.isNullOrEmpty()){
            // Unlike the quotation sections, the defaults here supply a prompt and a button text
            // when the response or its fields are missing, so this empty row shows an action
            // button; its jump url still falls back to "".
            adapterData.add(ItemQuotationEmpty(QuotationEmpty(cachedCommodityVo?.myBuyUser?.emptyStateText?:"还没有发布商品 快来发布商品 让更多同行看到你的给力价格 ",cachedCommodityVo?.myBuyUser?.emptyBtnText?:"点击去发布",cachedCommodityVo?.myBuyUser?.emptyJumpUrl?:"",74)))
        }else{
            cachedCommodityVo?.myBuyUser?.orderList?.let { orderList ->
                adapterData.addAll(orderList.mapIndexed { i, item ->
                    item.isLast = i == orderList.size-1
                    item.index = i
                    ItemCommodityItem(item)
                })
            }
        }
        //常看我商品的同行
        if (UserIdentity.canSeeVisitMyCommodity(identity)){
            // The commodity visitor section, code 75, is gated by canSeeVisitMyCommodity for the
            // same identity, and its title carries VISIT_MY_COMMODITY_VALUE.
            adapterData.add(ItemQuotationTitle(QuotationTitle(R.drawable.img_dashboard_goods, "常看我商品的同行", "", ApiConstants.VISIT_MY_COMMODITY_VALUE, null, cachedCommodityVo?.visitMyCommodityUser?.detail?:"", cachedCommodityVo?.visitMyCommodityUser?.orderList.isNullOrEmpty(), 75)))
            if (cachedCommodityVo?.visitMyCommodityUser?.orderList.isNullOrEmpty()){
                adapterData.add(ItemQuotationEmpty(QuotationEmpty(cachedCommodityVo?.visitMyCommodityUser?.emptyStateText?:"还没有跟回收商交易过，快去找找回收商吧 ",cachedCommodityVo?.visitMyCommodityUser?.emptyBtnText?:"去看看",cachedCommodityVo?.visitMyCommodityUser?.emptyJumpUrl?:"",75)))
            }else{
                // Commodity visitors become ItemCommodityVisit rows, type 15, which
                // setImUserStateChange matches by uid.
                cachedCommodityVo?.visitMyCommodityUser?.orderList?.let { orderList ->
                    adapterData.addAll(orderList.mapIndexed { i, item ->
                        item.isLast = i == orderList.size-1
                        item.index = i
                        ItemCommodityVisit(item)
                    })
                }
            }
        }
        adapterData.add(PlaceholderItem())
        // The rebuilt list is handed to the base adapter for display.
        setNewData(adapterData)
    }

    /**
     * Binds the banner row using only the first entry of the banner list; a null or empty list
     * returns before any image or listener is set.
     */
    private fun setupBannerItem(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        multiItem as ItemBanner
        val banner = multiItem.banner
        if (banner.banner.isNullOrEmpty()) {
            return
        }
        val imageView = helper.getView<ZZSimpleDraweeView>(R.id.zz_banner)
        ImageUrlUtils.loadImage(imageView, banner.banner?.get(0)?.imageUrl)
        // The click reads the first entry again, reports the banner row and opens that entry's
        // jumpUrl.
        imageView.setOnClickListener{
            trackClick(helper.adapterPosition, multiItem)
            RouteDispatcher.buildBusFromString(banner.banner?.get(0)?.jumpUrl).navigate(mContext)
        }
    }

    /**
     * Binds one business figure, with total as the main text and title beneath it. A tap opens its
     * jumpUrl without calling trackClick, unlike the social rows.
     */
    private fun setupBusiness(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        multiItem as ItemBusiness
        val business = multiItem.business
        helper.setText(R.id.business_title, business.total)
            .setText(R.id.business_title_sub, business.title)
        helper.getView<View>(R.id.business_root)
            .setOnClickListener {
                RouteDispatcher.buildBusFromString(business.jumpUrl).navigate(mContext)
            }
    }

    /**
     * Binds a "我常买货的同行" row. Avatar and nickname taps set clickType (1, 用户) and the rest of the
     * row sets (2, 快去看看); all three then write the same page query and open the same jumpUrl.
     */
    private fun setupCommodityItem(multiItem: MultiItemEntity, helper: BaseViewHolder) {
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
        // setGone's flag here means visible, so the divider shows on every row except the last; a
        // null isLast counts as not last.
        helper.setText(R.id.commodity_name, orderItem.nickName)
            .setText(R.id.commodity_detail, orderItem.statisticInfo)
            .setText(R.id.commodity_action, orderItem.btnText)
            .setGone(R.id.commodity_line, !(orderItem.isLast ?: false))
        helper.getView<View>(R.id.user_avatar)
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
        // The item view listener covers taps outside the avatar and the nickname, which have their
        // own listeners.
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

    /**
     * Binds a commodity visitor row in the shared visitor layout. Avatar and nickname open the
     * visitor's profile, while the action button opens the row's jumpUrl, marked (2, 立即联系).
     */
    private fun setupCommodityVisitItem(multiItem: MultiItemEntity, helper: BaseViewHolder) {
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
        // isIMOnline true picks the online background and shows the online label; false or null
        // picks the other background and hides the label. setImUserStateChange updates this flag
        // and rebinds the row.
        helper.setText(R.id.visit_title, orderItem.nickName)
            .setText(R.id.visit_sub_title, orderItem.statisticInfo)
            .setText(R.id.visit_action, orderItem.btnText)
            .setBackgroundRes(R.id.visit_online_root, if(orderItem.isIMOnline == true) R.drawable.shape_c7edc0_radius11_stoke else R.drawable.shape_d8d8d8_radius11_stoke)
            .setGone(R.id.visit_online_state, orderItem.isIMOnline == true)
        helper.getView<View>(R.id.visit_avatar)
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

    /**
     * Binds the event-order header. The action view shows only when the title has a jumpUrl, and
     * the more-entry only when the count is above 3.
     */
    private fun setupEventOrderTitle(multiItem: MultiItemEntity?, helper: BaseViewHolder) {
        // The cast throws if this is given any entity other than EventOrderTitleItem.
        val title = (multiItem as EventOrderTitleItem).data
        if (!title.jumpUrl.isNullOrEmpty()) {
            helper.setGone(R.id.event_order_title_action, true)
        } else {
            helper.setGone(R.id.event_order_title_action, false)
        }

        // subTitle holds the event count: "5" shows the more-entry, while "3" or an empty value
        // hides it. toInt runs only for a non-empty subTitle because && stops at the first false
        // operand.
        helper.setGone(R.id.event_order_title_action_root, !title.subTitle.isNullOrEmpty() && title.subTitle.toInt() > 3)
            .setText(R.id.event_order_title_num_sub, title.subTitle)

        // The listener is attached even while the more-entry is hidden.
        helper.getView<View>(R.id.event_order_title_action_root).setOnClickListener {
            onEventOrderTitleClick(this, helper, multiItem, title, it)
        }
    }

    /**
     * Binds one event-order row; a tap anywhere on it reports the row and opens its jumpUrl.
     */
    private fun setupEventOrderItem(multiItem: MultiItemEntity?, helper: BaseViewHolder) {
        val data = (multiItem as ItemEventOrderItem).data

        ImageUrlUtils.loadImage(helper.getView<SimpleDraweeView>(R.id.user_avatar_icon), data.profilePhoto)
        ImageUrlUtils.loadImage(helper.getView<SimpleDraweeView>(R.id.user_avatar_level), data.avatarFrame)
        // firstTrade true gives the trade-count label the first-trade colour and background, while
        // false or null uses the other pair. The divider hides on the last row, as in the
        // commodity list.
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
     * Binds the social or business expand row. value is set only for those two classes, so any
     * other entity that reached here would get neither the toggle nor the texts.
     */
    private fun setupEmpty(multiItem: MultiItemEntity?, helper: BaseViewHolder) {
        var value: ProfileEmptyValue? = null
        val expandClick = when (multiItem) {
            is ItemSocialEmpty -> {
                val emptyItem = multiItem.data
                value = emptyItem
                // Expanding inserts the cached social items below this row, collapsing removes them
                View.OnClickListener {
                    // The toggle flips expand on this row's own ProfileEmptyValue and sets
                    // actionTrace false, so the listener can tell this tap from the action tap
                    // below, which sets it true.
                    val isExpand = emptyItem.expand ?: false
                    emptyItem.expand = !isExpand
                    emptyItem.actionTrace = false
                    trackClick(
                        helper.adapterPosition,
                        multiItem
                    )
                    // isExpand is the state before the tap: true means the rows are showing and
                    // are now removed.
                    if (isExpand) {
                        // This removes every ItemSocial in the list, wherever it sits, not just
                        // the ones this row inserted.
                        adapterData.removeAll { it is ItemSocial }
                    } else {
                        // Inserting at this row's own position puts the social rows just before
                        // it, between the section title and this row, where setFinalData would
                        // place them. The rows are built from cachedMySocial, not from this row's
                        // data.
                        cachedMySocial?.let {
                            adapterData.addAll(
                                helper.adapterPosition,
                                it.data.map { impl -> ItemSocial(impl) }
                            )
                        }
                    }
                    // The whole list is redrawn because rows were added or removed. This row then
                    // rebinds with its new expand value, which flips its text and arrow.
                    notifyDataSetChanged()
                }
            }
            is ItemBusinessEmpty -> {
                val emptyItem = multiItem.businessEmpty
                value = emptyItem
                // Expanding inserts the cached business items below this row, collapsing removes them
                View.OnClickListener {
                    val isExpand = emptyItem.expand ?: false
                    emptyItem.expand = !isExpand
                    emptyItem.actionTrace = false
                    trackClick(
                        helper.adapterPosition,
                        multiItem
                    )
                    if (isExpand) {
                        // This drops every ItemBusiness in the list, even ones this row did not
                        // insert.
                        adapterData.removeAll { it is ItemBusiness }
                    } else {
                        cachedMyBusiness?.let {
                            adapterData.addAll(
                                helper.adapterPosition,
                                it.data.map { impl -> ItemBusiness(impl) }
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
        // When expanded, the row shows "点击收起" with an up arrow and hides the empty text block;
        // when collapsed, it shows "点击展开", a down arrow and the block.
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

            // The action button shows only when actionUrl is non-empty, which ensureProfile sets
            // only for the all-zero prompts.
            helper.setText(R.id.empty_tv, v.title)
                .setGone(R.id.empty_action, !v.actionUrl.isNullOrEmpty())
                .getView<View>(R.id.empty_action)
                .setOnClickListener {
                    v.actionTrace = true
                    trackClick(
                        helper.adapterPosition,
                        multiItem
                    )
                    RouteDispatcher.buildBusFromString(v.actionUrl).navigate(mContext)
                }
        }
    }

    /**
     * Binds the profile header: avatar and frame, member badge, honour labels, membership age, the
     * completeness prompt and the nickname. It also wires the four tracked taps, which are handled
     * in the companion.
     */
    private fun setupProfile(item: MultiItemEntity, helper: BaseViewHolder) {
        val data = (item as ItemProfile)

        val profile = data.profile

        val userAvatarIcon = helper.getView<SimpleDraweeView>(R.id.user_avatar_icon)
        ImageUrlUtils.loadImage(userAvatarIcon, profile.profilePhoto)
        val userAvatarLevel = helper.getView<SimpleDraweeView>(R.id.user_avatar_level)
        ImageUrlUtils.loadImage(userAvatarLevel, profile.avatarFrame)


        // The badge is hidden without a memberLevelPic and otherwise loaded with Glide; its tap
        // listener is set in both cases.
        if (profile.memberLevelPic.isNullOrEmpty()) {
            helper.setVisible(R.id.icon_vip_level, false)
        } else {
            helper.setVisible(R.id.icon_vip_level, true)
            Glide.with(mContext).load(profile.memberLevelPic)
                .into(helper.getView<ImageView>(R.id.icon_vip_level))
        }
        helper.getView<View>(R.id.icon_vip_level).setOnClickListener {
            onVipLevelClick(this, it)
        }

        // Handle glory label
        val gloryFlipperView = helper.getView<HeroGloryFlipperView>(R.id.glory_flipper)
        handleGloryLabel(profile.honorLabelList, gloryFlipperView)


        // The age badge style is resolved from cachedMyProfile, which ensureProfile set to the
        // same profile this row wraps. A level or status that does not parse as a number is passed
        // as null.
        val identityStyle = IdentityStyle.resolveIdentity(
            cachedMyProfile?.userMemberState,
            cachedMyProfile?.memberLevel?.toIntOrNull(),
            cachedMyProfile?.memberStatus?.toIntOrNull()
        )
        helper.getView<HeroUserAgeView>(R.id.icon_user_age)
            .fillData(profile.platformDuration, identityStyle)

        // No completeness info, or completed true, hides the prompt.
        profile.personInfoPerfectDegree?.let {
            if (it.completed == true) {
                helper.setVisible(R.id.icon_user_data_progress, false)
            } else {
                val info = it.tips
                val textColor = Color.parseColor("#CE8B4E")
                // The tip is followed by " 去完善 >" and only that tail is coloured. For a
                // 3-character tip the text is 9 characters long and the span covers 3 to 9; a null
                // tip gives start 0, so the whole text is coloured.
                val ss = SpannableString("$info 去完善 >")
                val startIndex = info?.length ?: 0
                val endIndex = ss.length
                ss.setSpan(
                    ForegroundColorSpan(textColor),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                helper.setVisible(R.id.icon_user_data_progress, true)
                    .setText(R.id.icon_user_data_progress, ss)
            }
        } ?: helper.setVisible(R.id.icon_user_data_progress, false)
        helper.setText(R.id.user_name, profile.nickname?.ifEmpty { "" })

        helper.getView<View>(R.id.icon_user_data_progress).setOnClickListener {
            onDataProgressClick(this, it)
        }

        helper.getView<View>(R.id.user_name).setOnClickListener {
            onUserNameClick(this, it)
        }

        helper.getView<View>(R.id.user_avatar).setOnClickListener {
            onAvatarClick(this, profile, it)
        }

    }

    /**
     * Binds a social or business section title. Only the sub-title is clickable, and it opens the
     * detail dialog for type 2 or 3.
     */
    private fun setupProfileTitle(item: MultiItemEntity, helper: BaseViewHolder) {
        val data = (item as ItemProfileTitle)

        val profileTitleItem = data.profileTitle

        helper.setText(R.id.profile_title, profileTitleItem.title?.ifEmpty { "" })
        helper.setText(R.id.profile_title_sub, profileTitleItem.subTitle?.ifEmpty { "" })
        when (profileTitleItem.type) {
            2 -> {
                helper.getView<View>(R.id.profile_title_sub).setOnClickListener {
                    onSocialTitleClick(this, helper, item, profileTitleItem, it)
                }
            }
            3 -> {
                helper.getView<View>(R.id.profile_title_sub).setOnClickListener {
                    onBusinessTitleClick(this, helper, item, profileTitleItem, it)
                }
            }
        }
    }

    interface ItemActionListener {
        fun onItemAction(position: Int, item: MultiItemEntity)
    }

    /**
     * Binds an empty-section row. The text always shows, but the button shows only with a
     * non-empty actionTitle, so the event section's empty row, built with "", has no button.
     */
    private fun setupQuotationEmpty(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        val quotationEmpty = (multiItem as ItemQuotationEmpty).quotationEmpty

        helper.setGone(R.id.empty_root, true)
            .setText(R.id.empty_tv, quotationEmpty.title)
            .setGone(R.id.empty_action, !quotationEmpty.actionTitle.isNullOrEmpty())
            .setText(R.id.empty_action, quotationEmpty.actionTitle)
        helper.getView<TextView>(R.id.empty_action).setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            trackClick(helper.adapterPosition, multiItem)
            RouteDispatcher.buildBusFromString(quotationEmpty.jumpUrl).navigate(mContext)
        }

    }

    /**
     * Binds a quotation card for section 71 or 72. Image and name open the quotation marked (0,
     * 报价单), and the action button opens the same jumpUrl marked (2, 去送检). The user area opens the
     * owner's profile marked (1, 用户), and each handler first writes the source label into the
     * fragment's page query.
     */
    private fun setupQuotationItem(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        val quotation = (multiItem as ItemQuotationItem).quotation

        // 报价单背景
        Glide.with(mContext).load(quotation.quotationBackdropUrl).into(helper.getView<ImageView>(R.id.quotation_img))
        // 用户头像
        Glide.with(mContext).load(quotation.profilePhoto).into(helper.getView<ImageView>(R.id.quotation_user_icon))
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
            quotation.clickType = Pair(2, "去送检")
            trackClick(helper.adapterPosition, multiItem)

            val pageCommonParams = fragment.pageCommonParams
            pageCommonParams.pageQuery = "higerfromrubikid=" +
                (if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单")
            ZPMManager.putPageParams(fragment, pageCommonParams.build())
            RouteDispatcher.buildBusFromString(quotation.jumpUrl)
                .putString("higerfromrubikid", if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单")
                .navigate(mContext)
        }

        helper.getView<View>(R.id.quotation_user_root).setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            quotation.clickType = Pair(1, "用户")
            trackClick(helper.adapterPosition, multiItem)

            val pageCommonParams = fragment.pageCommonParams
            pageCommonParams.pageQuery = "higerfromrubikid=" +
                (if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单")
            ZPMManager.putPageParams(fragment, pageCommonParams.build())
            CommonUtils.jumpToUserDetailWithKid(quotation.uid ?: "", if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单")
        }

        helper.getView<View>(R.id.quotation_img).setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            quotation.clickType = Pair(0, "报价单")
            trackClick(helper.adapterPosition, multiItem)

            val pageCommonParams = fragment.pageCommonParams
            pageCommonParams.pageQuery = "higerfromrubikid=" +
                (if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单")
            ZPMManager.putPageParams(fragment, pageCommonParams.build())
            RouteDispatcher.buildBusFromString(quotation.jumpUrl)
                .putString("higerfromrubikid", if (quotation.type == 71) "我的生意-回收-我常看的报价单" else "我的生意-回收-常送检的报价单")
                .navigate(mContext)
        }
        helper.getView<View>(R.id.quotation_name).setOnClickListener {
            setupQuotationItemLambda52(quotation, this, helper, multiItem, it)
        }
    }

    /**
     * Binds a section title for codes 71 to 75.
     */
    private fun setupQuotationTitle(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        val item = (multiItem as ItemQuotationTitle).quotationTitle
        // The quotation_line view shows for 72, 73 and 75 and is hidden for 71, 74 and any other
        // code. 71 and 74 are the two titles built as top cards.
        when (item.type) {
            71 -> helper.setGone(R.id.quotation_line, false)
            72 -> helper.setGone(R.id.quotation_line, true)
            73 -> helper.setGone(R.id.quotation_line, true)
            74 -> helper.setGone(R.id.quotation_line, false)
            75 -> helper.setGone(R.id.quotation_line, true)
            else -> helper.setGone(R.id.quotation_line, false)
        }
        // The icon shows only when a resource is set and is not -1.
        if (item.titleRes != null) {
            if (item.titleRes != -1) {
                helper.setGone(R.id.quotation_icon, true)
                    .setImageResource(R.id.quotation_icon, item.titleRes!!)
            } else helper.setGone(R.id.quotation_icon, false)
        } else helper.setGone(R.id.quotation_icon, false)
        // Without a jumpUrl, the action arrow hides and the root gets a listener that does
        // nothing, replacing whatever listener a reused holder carried. With a jumpUrl, the arrow
        // shows and a tap opens the url, reported as ItemTraceMore.
        if (item.jumpUrl.isNullOrEmpty()) {
            helper.setGone(R.id.quotation_title_action, false)
            helper.getView<View>(R.id.quotation_root).setOnClickListener { setupQuotationTitleLambda54(it) }
        } else {
            helper.setGone(R.id.quotation_title_action, true)
            helper.getView<View>(R.id.quotation_root).setOnClickListener {
                setupQuotationTitleLambda53(this, helper, item, it)
            }
        }
        // Top cards get the rounded-top background; all other titles get plain white.
        if (item.isTop == true) {
            helper.setBackgroundRes(R.id.quotation_root, R.drawable.shape_ffffff_top_radius12)
        } else helper.setBackgroundColor(R.id.quotation_root, Color.WHITE)
        helper.setText(R.id.quotation_title, item.title)
        // The explain icon always opens the moreInfo overlay, whatever the title type.
        helper.getView<View>(R.id.quotation_explain).setOnClickListener {
            setupQuotationTitleLambda55(this, helper, multiItem, item, it)
        }
    }

    /**
     * Binds a visitor of my quotations. Avatar, nickname and chat button each go through their own
     * companion handler, and the online badge follows isIMOnline as in the commodity visitor row.
     */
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
            onQuotationVisitMyClick(item, this, helper, multiItem, it)
        }
        helper.getView<View>(R.id.visit_action).setOnClickListener {
            onQuotationVisitChatClick(item, this, helper, multiItem, it)
        }
    }

    // true shows the SJK figures, false masks them with "****"
    private var sjkViewItem = false

    /**
     * Binds the SJK panel. isbind true shows the detail block and the hide toggle, isbind false
     * shows the unbound text, and the bind button shows in every case. A null isbind shows neither
     * the detail block nor the unbound text.
     */
    private fun setupSJKItem(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        if (PatchProxy.proxy(
                arrayOf(multiItem, helper),
                this,
                changeQuickRedirect,
                false,
                11_576,
                arrayOf(MultiItemEntity::class.java, BaseViewHolder::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // The cast throws ClassCastException if a non-SjkItem entity reaches this binder, so
        // the caller must route by item type 13.
        val b = (multiItem as SjkItem).sjk
        with(helper) {
            // Each figure shows "****" while sjkViewItem is false; when it is true, the figure
            // shows its value, or "-" for a null or empty one. For example, todayOutQuantity "12"
            // shows "****" until the toggle, then "12".
            setGone(R.id.sjk_detail_root, b.isbind == true)
                .setGone(R.id.sjk_no_bind_text, b.isbind == false)
                .setGone(R.id.sjk_action_gone, b.isbind == true)
                .setGone(R.id.empty_action, true)
                .setText(
                    R.id.sjk_out_text,
                    if (this@DashboardAdapter.sjkViewItem) if (b.todayOutQuantity.isNullOrEmpty()) "-" else b.todayOutQuantity else "****"
                )
                .setText(
                    R.id.sjk_money_text,
                    if (this@DashboardAdapter.sjkViewItem) if (b.todayOutSellAmount.isNullOrEmpty()) "-" else b.todayOutSellAmount else "****"
                )
                .setText(
                    R.id.sjk_profit_text,
                    if (this@DashboardAdapter.sjkViewItem) if (b.todayOutProfitAmount.isNullOrEmpty()) "-" else b.todayOutProfitAmount else "****"
                )
                .setText(
                    R.id.sjk_online_text,
                    if (this@DashboardAdapter.sjkViewItem) if (b.currentStockQuantity.isNullOrEmpty()) "-" else b.currentStockQuantity else "****"
                )
                .setText(
                    R.id.sjk_cost_text,
                    if (this@DashboardAdapter.sjkViewItem) if (b.currentStockCost.isNullOrEmpty()) "-" else b.currentStockCost else "****"
                )
                .setText(
                    R.id.empty_tv,
                    R.string.dashboard_sjk_online_bind_sjk
                )
                .setText(
                    R.id.empty_action,
                    R.string.dashboard_sjk_online_bind_sjk_action
                )
            // The explain text and its icon behave the same: they open magicUrl and report (1,
            // 使用说明). With no magicUrl, the tap neither navigates nor reports.
            getView<View>(R.id.sjk_explain).setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                if (PatchProxy.proxy(
                        arrayOf(b, this@DashboardAdapter, helper, it),
                        null,
                        changeQuickRedirect,
                        true,
                        11_601,
                        arrayOf(
                            SJKVo::class.java,
                            DashboardAdapter::class.java,
                            BaseViewHolder::class.java,
                            View::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                AutoTrackClick.autoTrackOnClick(it)
                b.magicUrl?.let { url ->
                    RouteDispatcher.buildBusFromString(url).navigate(mContext)
                    trackClick(adapterPosition, ItemTrace(Pair(1, "使用说明")))
                }
                NBSActionInstrumentation.onClickEventExit()
            }
            getView<View>(R.id.sjk_explain_img).setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                if (PatchProxy.proxy(
                        arrayOf(b, this@DashboardAdapter, helper, it),
                        null,
                        changeQuickRedirect,
                        true,
                        11_602,
                        arrayOf(
                            SJKVo::class.java,
                            DashboardAdapter::class.java,
                            BaseViewHolder::class.java,
                            View::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                AutoTrackClick.autoTrackOnClick(it)
                b.magicUrl?.let { url ->
                    RouteDispatcher.buildBusFromString(url).navigate(mContext)
                    trackClick(adapterPosition, ItemTrace(Pair(1, "使用说明")))
                }
                NBSActionInstrumentation.onClickEventExit()
            }
            // The hide toggle reports the action it performs, (2, 隐藏按钮) when hiding and (3, 取消隐藏)
            // when revealing, then flips the flag and rebinds this row.
            getView<View>(R.id.sjk_action_gone).setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                if (PatchProxy.proxy(
                        arrayOf(this@DashboardAdapter, helper, it),
                        null,
                        changeQuickRedirect,
                        true,
                        11_603,
                        arrayOf(
                            DashboardAdapter::class.java,
                            BaseViewHolder::class.java,
                            View::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                AutoTrackClick.autoTrackOnClick(it)
                if (this@DashboardAdapter.sjkViewItem) {
                    trackClick(adapterPosition, ItemTrace(Pair(2, "隐藏按钮")))
                } else {
                    trackClick(adapterPosition, ItemTrace(Pair(3, "取消隐藏")))
                }
                // sjkViewItem belongs to the adapter, not to the SJK data, so the choice survives
                // a rebuild from a new SJK response.
                this@DashboardAdapter.sjkViewItem = !this@DashboardAdapter.sjkViewItem
                notifyItemChanged(adapterPosition)
                NBSActionInstrumentation.onClickEventExit()
            }
            // The bind button and the detail block both start the WeChat confirmation, reported as
            // (4, 绑定验机侠按钮) and (0, 文案点击) respectively.
            getView<View>(R.id.empty_action).setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                if (PatchProxy.proxy(
                        arrayOf(this@DashboardAdapter, helper, b, it),
                        null,
                        changeQuickRedirect,
                        true,
                        11_604,
                        arrayOf(
                            DashboardAdapter::class.java,
                            BaseViewHolder::class.java,
                            SJKVo::class.java,
                            View::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                AutoTrackClick.autoTrackOnClick(it)
                trackClick(adapterPosition, ItemTrace(Pair(4, "绑定验机侠按钮")))
                handleWeiXinNotifyDialog(b)
                NBSActionInstrumentation.onClickEventExit()
            }

            getView<View>(R.id.sjk_detail_root).setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                if (PatchProxy.proxy(
                        arrayOf(this@DashboardAdapter, helper, b, it),
                        null,
                        changeQuickRedirect,
                        true,
                        11_605,
                        arrayOf(
                            DashboardAdapter::class.java,
                            BaseViewHolder::class.java,
                            SJKVo::class.java,
                            View::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                AutoTrackClick.autoTrackOnClick(it)
                trackClick(adapterPosition, ItemTrace(Pair(0, "文案点击")))
                handleWeiXinNotifyDialog(b)
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

    /**
     * Binds one social figure: total as the main text, title beneath it, and a trend icon and
     * colour chosen from diff.
     */
    private fun setupSocial(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        if (PatchProxy.proxy(
                arrayOf(multiItem, helper),
                this,
                changeQuickRedirect,
                false,
                11_586,
                arrayOf(MultiItemEntity::class.java, BaseViewHolder::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val b = (multiItem as ItemSocial).data
        with(helper) {
            setText(R.id.social_title_sub, b.title)
                .setText(R.id.social_title, b.total)
            // diff "1" shows the up icon with diffDetail, and "-1" the down icon with diffDetail.
            // "0" or any other value shows the neutral icon and sets the text to "", so a reused
            // row does not keep an old detail.
            when (b.diff) {
                "1" -> {
                    setBackgroundRes(R.id.img_social_diff, R.drawable.icon_social_up)
                        .setTextColor(R.id.tv_social_diff, Color.parseColor("#EF4A2F"))
                        .setText(R.id.tv_social_diff, b.diffDetail)
                }
                "0" -> {
                    setBackgroundRes(R.id.img_social_diff, R.drawable.icon_social_normal)
                        .setTextColor(R.id.tv_social_diff, Color.parseColor("#666666"))
                        .setText(R.id.tv_social_diff, "")
                }
                "-1" -> {
                    setBackgroundRes(R.id.img_social_diff, R.drawable.icon_social_down)
                        .setTextColor(R.id.tv_social_diff, Color.parseColor("#2FB335"))
                        .setText(R.id.tv_social_diff, b.diffDetail)
                }
                else -> {
                    setBackgroundRes(R.id.img_social_diff, R.drawable.icon_social_normal)
                        .setTextColor(R.id.tv_social_diff, Color.parseColor("#666666"))
                        .setText(R.id.tv_social_diff, "")
                }
            }
            // Unlike business rows, social rows report the tap before navigating.
            getView<View>(R.id.social_root).setOnClickListener {
                onSocialItemClick(helper, multiItem, b, it)
            }
        }
    }

}

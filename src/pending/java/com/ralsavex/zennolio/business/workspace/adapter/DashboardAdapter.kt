package com.ralsavex.zennolio.business.workspace.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.config.callback.LoginInfoService
import app.base.util.ServiceRegistry
import app.pay.wechat.WeChatApiHolder
import app.util2.HeroDialogHelper
import app.dialog3.DialogCallback
import app.dialog.model2.PopupInfo
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.view.HeroGloryFlipperView
import com.ralsavex.zennolio.business.workspace.dashboard.DashboardFragment
import com.ralsavex.zennolio.business.workspace.vo.BannerVo
import com.ralsavex.zennolio.business.workspace.vo.CommodityVo
import com.ralsavex.zennolio.business.workspace.vo.MyBusiness
import com.ralsavex.zennolio.business.workspace.vo.MyProfile
import com.ralsavex.zennolio.business.workspace.vo.MySocial
import com.ralsavex.zennolio.business.workspace.vo.OrderEventVo
import com.ralsavex.zennolio.business.workspace.vo.ProfileEmpty
import com.ralsavex.zennolio.business.workspace.vo.QuotationVo
import com.ralsavex.zennolio.business.workspace.vo.SJKVo
import com.ralsavex.zennolio.business.workspace.vo.SocialAndBusinessVo
import com.ralsavex.zennolio.business.workspace.vo.VisitMyVo
import com.ralsavex.zennolio.glory.GloryItemVo
import com.ralsavex.zennolio.util.CommonUtils

/**
 * @description：首页适配器
 */
class DashboardAdapter(
    private val fragment: DashboardFragment
) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
        ArrayList()
    ) {

    companion object {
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

        const val TYPE_SJK = 13;

        /** 【商品】商品**/
        const val TYPE_COMMODITY_ITEM = 14;

        /** 【商品】 访客**/
        const val TYPE_COMMODITY_VISIT_ITEM = 15;

        /** 【头部banner】 banner**/
        const val TYPE_BANNER = 16;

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
    }

    /**
     * Cached section data; each field keeps its last non-null value between refreshes.
     */
    private var cachedMyProfile: MyProfile? = null
    private var cachedProfileVo: SocialAndBusinessVo? = null
    private var cachedOrderEventVo: OrderEventVo? = null
    private var cachedSJKVo: SJKVo? = null
    private var cachedMySocial: ProfileEmpty<List<MySocial>>? = null
    private var cachedMyBusiness: ProfileEmpty<List<MyBusiness>>? = null
    private var cachedQuotationVo: QuotationVo? = null
    private var cachedCommodityVo: CommodityVo? = null
    private var cacheBanner: BannerVo? = null
    private var sjkViewItem = true

    init {
        // Every item type returned by an entity must be registered here with a layout; 71-76,
        // TYPE_SJK_TRACE and TYPE_USER_LIST have no layout registered.
        addItemType(TYPE_PROFILE, R.layout.item_dashboard_profile)
        addItemType(TYPE_PROFILE_TITLE, R.layout.item_dashboard_profile_title)
        addItemType(TYPE_SOCIAL, R.layout.item_dashboard_social)
        addItemType(TYPE_BUSINESS, R.layout.item_dashboard_business)
        // Both empty placeholders share one layout and differ only by type.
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
        // Commodity visitors reuse the quotation visit layout.
        addItemType(TYPE_COMMODITY_VISIT_ITEM, R.layout.item_dashboard_quotation_visit_item)

        addItemType(TYPE_BANNER, R.layout.item_dashboard_banner_item)
    }


    /**
     * Row entity for a single visitor, always typed TYPE_QUOTATION_VISIT_ITEM.
     */
    class VisitItem(vo: VisitMyVo) : MultiItemEntity {
        override fun getItemType(): Int = TYPE_QUOTATION_VISIT_ITEM
        var visit: VisitMyVo = vo;
    }

    /** 零贸子项 **/
    class BusinessItem(vo: MyBusiness) : MultiItemEntity {
        /**
         * Row entity for a single business entry, always typed TYPE_BUSINESS.
         */
        override fun getItemType(): Int = TYPE_BUSINESS
        var business: MyBusiness = vo;
    }

    /** 首页点击监听**/
    private var onTrackClickListener: ItemClickListener? = null;

    /** 条目点击监听 **/
    public interface ItemClickListener {
        fun onItemClick(position: Int, item: MultiItemEntity)
    }

    /**
     * Separate from the base adapter's own list, which starts as an empty ArrayList.
     */
    private val adapterData: MutableList<MultiItemEntity> = ArrayList();

    /**
     * 填充数据
     */
    private fun ensureProfile(vo: SocialAndBusinessVo) {
        // 个人信息
        vo.myProfile?.apply {
            // Only overwritten when the response carries a profile, so a null myProfile keeps the
            // last cached one.
            cachedMyProfile = this
        }

        // 同行
        vo.mySocial?.apply {
            if (this.briefList != null) {
                // The profile row switches to the "expand" prompt as soon as any entry's total
                // differs from the string "0"; an all-"0" list shows the find-peers jump instead.
                // A null briefList leaves the previous cached value untouched rather than clearing
                // it.
                if (this.briefList.any { !TextUtils.equals((it as MySocial).total, "0") }) {
                    cachedMySocial = ProfileEmpty(content = "展开查看全部数据", target = "", hasMore = true, list = this.briefList)
                } else {
                    cachedMySocial = ProfileEmpty(content = "还没同行人脉怎么谈生意？快去拓展同行圈子吧！", target = "zzheroclub://jump/core/findPeer/jump", hasMore = false, list = this.briefList)
                }

            }

        }

        vo.myBusiness?.apply {
            if (this.briefList != null) {
                // Same rule as the social block: any total other than "0" enables hasMore with no
                // target; otherwise the empty prompt carries the publish-tab jump.
                if (this.briefList.any { !TextUtils.equals((it as MyBusiness).total, "0") }) {
                    cachedMyBusiness = ProfileEmpty(content = "展开查看全部数据", target = "", hasMore = true, list = this.briefList)
                } else {
                    cachedMyBusiness = ProfileEmpty(content = "零订单零曝光？立马发布交易信息抢占先机！", target = "zzheroclub://jump/core/mainPage/jump?tabId=2", hasMore = false, list = this.briefList)
                }

            }

        }
    }

    /**
     * 处理荣誉跑马灯的标签
     * @param list 标签
     */
    private fun handleGloryLabel(list: List<GloryItemVo>?, gloryFlipperView: HeroGloryFlipperView?) {
        // Null and empty lists both hide the flipper; a non-empty list is populated but visibility
        // is not reset here, so a view hidden earlier stays GONE.
        if (list.isNullOrEmpty()) {
            gloryFlipperView?.visibility = View.GONE
            return
        }
        gloryFlipperView?.populate(list, LoginInfoService.getInstance().uid, true)
    }

    private fun handleWeiXinNotifyDialog(b: SJKVo?) {
        // Without SJK data there is no user name or path to launch, so no dialog is shown.
        if (b == null) {
            return
        }

        val app = ServiceRegistry.appInfo

        val activity: Activity? = app.getCurrentActivity()
        // The dialog needs a live FragmentActivity; any other current activity, or a dead one,
        // silently skips the prompt.
        if (!app.isActivityDead(activity) && activity is FragmentActivity) {
            HeroDialogHelper.showWeChatConfirm(activity, object : DialogCallback<Any>() {
                override fun onResult(result: PopupInfo?) {
                    if (result == null) {
                        return
                    }
                    // Only result code 1002 triggers the mini-program launch; every other code,
                    // and a null result, does nothing.
                    if (result.code == 1002) {
                        // Checks WeChat presence before launching so a missing app yields a toast
                        // instead of a failed launch.
                        if (WeChatApiHolder.isWeChatInstalled(mContext)) {

                            WeChatApiHolder.launchMiniProgram(b.sjkUserName, b.sjkBindMiniAppUrl)
                        } else {
                            CommonUtils.showToastMessage("微信未安装，请安装后再试")
                        }
                    }

                }
            })
        }
    }
}

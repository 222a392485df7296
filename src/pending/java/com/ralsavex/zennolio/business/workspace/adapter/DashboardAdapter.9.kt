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

/**
 * Each constant is the view type one item class returns from getItemType, and convert dispatches
 * on it. Values must stay distinct, or two layouts would share a binding branch.
 */
private const val ITEM_TYPE_PROFILE = 0
private const val ITEM_TYPE_PROFILE_TITLE = 1
private const val ITEM_TYPE_SOCIAL = 2
private const val ITEM_TYPE_BUSINESS = 3
private const val ITEM_TYPE_PROFILE_EMPTY = 4
private const val ITEM_TYPE_SOCIAL_EMPTY = 5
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
private const val ITEM_TYPE_CLICK_TRACK = 17

/**
 * Kept apart from the 0..17 run. The value only needs to differ from every other type.
 */
private const val ITEM_TYPE_QUOTATION_HEADER = 76

/**
 * Dashboard list built from several independently loaded sections. Each section is cached and the
 * whole list is rebuilt whenever any section arrives.
 */
@NBSInstrumented
class DashboardAdapter(val fragment: DashboardFragment) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Section caches start null, and a section that has not arrived yet stays null until its
     * setter runs. Keeping all of them lets a rebuild run after any single update.
     */
    private var cachedProfileVo: SocialAndBusinessVo? = null
    private var cachedQuotationVo: QuotationVo? = null
    private var cachedOrderEventVo: OrderEventVo? = null
    private var cachedCommodityVo: CommodityVo? = null
    private var cachedSJKVo: SJKVo? = null
    private var cacheBanner: BannerVo? = null

    /**
     * Optional. When it is null, trackClick does nothing.
     */
    private var onTrackClickListener: ItemClickListener? = null

    /**
     * Robust hot-patch hook. While it is null, every PatchProxy.proxy check in this class reports
     * unsupported and the normal body runs.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Wraps one section payload as a list row. The same pattern holds for each nested item class
     * below: one class, one fixed view type.
     */
    class BannerItem(@JvmField var banner: BannerVo) : MultiItemEntity {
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

    class ClickTrackItem(@JvmField var clickInfo: Pair<Int, String>) : MultiItemEntity {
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

    class EventOrderItem(@JvmField var data: OrderEventItem) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_EVENT_ORDER

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class BoughtOrderItem(@JvmField var orderItem: OrderItem) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_COMMODITY_ITEM

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class OrderItemEntity(@JvmField var orderItem: OrderItem) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_COMMODITY_VISITED_ITEM

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ProfileItem2(@JvmField var profile: MyProfile) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_PROFILE

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ProfileTitleItem(@JvmField var profileTitle: ProfileTitle) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_PROFILE_TITLE

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class QuotationTitleItem(@JvmField var quotationTitle: QuotationTitle) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_QUOTATION_TITLE

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class QuotationHeaderItem(@JvmField var quotationTitle: QuotationTitle) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_QUOTATION_HEADER

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class QuotationItem(@JvmField var quotation: Quotation) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_QUOTATION_ITEM

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class VisitItem(@JvmField var visit: VisitMyVo) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_QUOTATION_VISITED_ITEM

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class QuotationEmptyItem(@JvmField var quotationEmpty: QuotationEmpty) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_QUOTATION_EMPTY

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Row with no data. convert has no branch for this type, so nothing is bound.
     */
    class PlaceholderItem : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_PLACEHOLDER

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class BusinessItem(@JvmField var business: MyBusiness) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_BUSINESS

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class SocialItem(@JvmField var data: MySocial) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_SOCIAL

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ProfileEmptyItem(@JvmField var businessEmpty: ProfileEmptyValue) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_PROFILE_EMPTY

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class SocialEmptyItem(@JvmField var data: ProfileEmptyValue) : MultiItemEntity {
        override fun getItemType() = ITEM_TYPE_SOCIAL_EMPTY

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Rows that setImUserStateChange searches. notifyItemChanged receives indexes from this list,
     * so they only match rows on screen while it mirrors the adapter's data.
     */
    private val adapterData: MutableList<MultiItemEntity> = ArrayList()

    // Click handler of the social data item: tracks the click and opens its jump url
    private fun onSocialItemClick(helper: BaseViewHolder, multiItem: MultiItemEntity?, item: MySocial, view: View?) {
        // Enter and Exit must pair on every path, so the early patch return also calls
        // onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(view)
        // When a patch handles the call, its result replaces this body. The same gate opens every
        // method below that calls PatchProxy.proxy.
        if (PatchProxy.proxy(arrayOf<Any?>(this, helper, multiItem, item, view), null, changeQuickRedirect, true, 11623,
                arrayOf<Class<*>>(DashboardAdapter::class.java, BaseViewHolder::class.java, MultiItemEntity::class.java,
                    MySocial::class.java, View::class.java), Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view)
        trackClick(helper.adapterPosition, multiItem)
        // The page extra is stored with ZPMManager before navigating, so the source tag is set by
        // the time the next page opens.
        val pageCommonParams = fragment.pageCommonParams
        pageCommonParams.extra = "higerfromrubikid=我的生意-社交数据"
        ZPMManager.setPageParams(fragment, pageCommonParams.build())
        Router.fromUrl(item.jumpUrl).putString("higerfromrubikid", "我的生意-社交数据").navigate(mContext)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun showBigImg(imgUrl: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(imgUrl), this, changeQuickRedirect, false, 11590,
                arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        MediaBrowser.browseImage(mContext, imgUrl)
    }

    private fun trackClick(position: Int, data: MultiItemEntity?) {
        if (PatchProxy.proxy(arrayOf<Any?>(position, data), this, changeQuickRedirect, false, 11593,
                arrayOf<Class<*>>(Integer.TYPE, MultiItemEntity::class.java), Void.TYPE).isSupported) {
            return
        }
        // Clicks without a bound entity are not reported.
        data ?: return
        onTrackClickListener?.onItemClick(position, data)
    }

    /**
     * Returns the uid of each visitor in the cached quotation, in list order. A null uid becomes
     * an empty string, so the size equals the visitor count. With no cached quotation, or no
     * visitor list, the result is empty.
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
     * Each setter below replaces one cached section and rebuilds the full list. Calling one again
     * with new data replaces the earlier value rather than adding to it.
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
     * Each pair is (uid, state), and a state of exactly 1 means online. For example, ("a", 1)
     * marks the row online and ("a", 0) marks it offline. Only the first visitor row and the first
     * order row with a matching uid are updated. Uids with no matching row are skipped.
     */
    fun setImUserStateChange(it: List<Pair<String, Int>>) {
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 11592,
                arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }
        for (pair in it) {
            val visitItem =
                adapterData.firstOrNull { it is VisitItem && it.visit.uid == pair.first } as VisitItem?
            if (visitItem != null) {
                visitItem.visit.isIMOnline = pair.second == 1
                val indexOf = adapterData.indexOf(visitItem)
                // Redraws only that row instead of rebuilding the whole list.
                notifyItemChanged(indexOf)
            }
            // 订单
            val erxIMstateChange =
                adapterData.firstOrNull { it is OrderItemEntity && it.orderItem.uid == pair.first } as OrderItemEntity?
            if (erxIMstateChange != null) {
                erxIMstateChange.orderItem.isIMOnline = pair.second == 1
                val indexOf = adapterData.indexOf(erxIMstateChange)
                notifyItemChanged(indexOf)
            }

        }
    }

    fun setOnTrackClickListener(onTrackClickListener: ItemClickListener?) {
        this.onTrackClickListener = onTrackClickListener
    }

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
     * Unlike the other setters, this one runs ensureProfile on the new value before the list is
     * rebuilt.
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
     * Binds by view type. Placeholder, click-track and quotation-header rows have no branch here,
     * so they are left unbound. Profile-empty and social-empty rows share one binder.
     */
    public override fun convert(helper: BaseViewHolder, multiItem: MultiItemEntity?) {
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
}

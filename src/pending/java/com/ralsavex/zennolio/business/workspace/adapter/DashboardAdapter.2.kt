package com.ralsavex.zennolio.business.workspace.adapter

import app.dialog.promotion.ApiConstants
import app.dialog.promotion.IdentityStyle
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.workspace.vo.BannerVo
import com.ralsavex.zennolio.business.workspace.vo.CommodityVo
import com.ralsavex.zennolio.business.workspace.vo.MyBusiness
import com.ralsavex.zennolio.business.workspace.vo.MyProfile
import com.ralsavex.zennolio.business.workspace.vo.MySocial
import com.ralsavex.zennolio.business.workspace.vo.OrderEventItem
import com.ralsavex.zennolio.business.workspace.vo.OrderEventVo
import com.ralsavex.zennolio.business.workspace.vo.OrderItem
import com.ralsavex.zennolio.business.workspace.vo.ProfileEmpty
import com.ralsavex.zennolio.business.workspace.vo.ProfileEmptyValue
import com.ralsavex.zennolio.business.workspace.vo.ProfileTitle
import com.ralsavex.zennolio.business.workspace.vo.Quotation
import com.ralsavex.zennolio.business.workspace.vo.QuotationEmpty
import com.ralsavex.zennolio.business.workspace.vo.QuotationTitle
import com.ralsavex.zennolio.business.workspace.vo.QuotationVo
import com.ralsavex.zennolio.business.workspace.vo.SJKVo
import com.ralsavex.zennolio.business.workspace.vo.VisitMyVo
import com.ralsavex.zennolio.userpermission.config.UserIdentity

@NBSInstrumented
class DashboardAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    private var cachedMySocial : ProfileEmpty<List<MySocial>>? = null
    private var cachedMyBusiness : ProfileEmpty<List<MyBusiness>>? = null
    private var cachedSJKVo : SJKVo? = null
    private var cachedOrderEventVo : OrderEventVo? = null
    private var cachedCommodityVo : CommodityVo? = null
    private var cachedQuotationVo : QuotationVo? = null
    private var cacheBanner : BannerVo? = null
    private var cachedMyProfile : MyProfile? = null

    private val adapterData : MutableList<MultiItemEntity> = mutableListOf<MultiItemEntity>()

    /**
     * 按缓存的数据重新组装列表项并刷新
     */
    private fun setFinalData(){
        // The identity comes from the cached profile, which can be null, so nullable fields reach
        // resolveIdentity. Fields that don't parse as numbers also arrive as null, or throw if
        // toInt() is the String form.
        val identity = IdentityStyle.resolveIdentity(cachedMyProfile?.userMemberState,cachedMyProfile?.memberLevel?.toInt(), cachedMyProfile?.memberStatus?.toInt())
        // The list is rebuilt from scratch on every call, so each section's order is fixed here
        // and not by the order in which the cached pieces arrived.
        adapterData.clear()
        //我的
        cachedMyProfile?.let { adapterData.add(ProfileItem2(it)) }
        //社交
        cachedMySocial?.let {
            adapterData.add(ProfileTitleItem( ProfileTitle("我的社交", "数据说明", 2, it.data)))
            // Rows are only added when expand is exactly true; a null expand is treated as
            // collapsed.
            if (it.expand==true) adapterData.addAll(it.data.map { SocialItem(it) })
            adapterData.add(SocialEmptyItem(ProfileEmptyValue(it.title, it.actionUrl, it.expand, false)))
        }
        //经营
        cachedMyBusiness?.let {
            adapterData.add(ProfileTitleItem(ProfileTitle("我的经营", "近30天详细数据", 3, it.data)))
            if (it.expand==true) adapterData.addAll(it.data.map { BusinessItem(it) })
            adapterData.add(ProfileEmptyItem(ProfileEmptyValue(it.title, it.actionUrl, it.expand, false)))
        }
        //我常看的报价单 我常送检的报价单
        adapterData.add(QuotationTitleItem(QuotationTitle(R.drawable.img_dashboard_quotation, "我常看的报价单", "", "", true, cachedQuotationVo?.visitQuotationItem?.detail?:"", cachedQuotationVo?.visitQuotationItem?.quotationList.isNullOrEmpty(), 71)))
        if (cachedQuotationVo?.visitQuotationItem?.quotationList.isNullOrEmpty()){
            adapterData.add(QuotationEmptyItem(QuotationEmpty(cachedQuotationVo?.visitQuotationItem?.emptyStateText?:"",cachedQuotationVo?.visitQuotationItem?.emptyBtnText?:"",cachedQuotationVo?.visitQuotationItem?.emptyJumpUrl?:"",71)))
        }else{
            cachedQuotationVo?.visitQuotationItem?.quotationList?.let {
                adapterData.addAll(it.mapIndexed { index, any ->
                    (any as Quotation).apply {
                        type = 71
                        this.index = index
                    }.let { QuotationItem(it) }
                })
            }
        }
        adapterData.add(QuotationTitleItem(QuotationTitle(R.drawable.img_dashboard_quotation, "我常送检的报价单", "", "", null, cachedQuotationVo?.inspectQuotationItem?.detail?:"", cachedQuotationVo?.inspectQuotationItem?.quotationList.isNullOrEmpty(), 72)))
        if (cachedQuotationVo?.inspectQuotationItem?.quotationList.isNullOrEmpty()){
            adapterData.add(QuotationEmptyItem(QuotationEmpty(cachedQuotationVo?.inspectQuotationItem?.emptyStateText?:"",cachedQuotationVo?.inspectQuotationItem?.emptyBtnText?:"",cachedQuotationVo?.inspectQuotationItem?.emptyJumpUrl?:"",72)))
        }else{
            cachedQuotationVo?.inspectQuotationItem?.quotationList?.let {
                adapterData.addAll(it.mapIndexed { index, any ->
                    (any as Quotation).apply {
                        // Type 72 marks the row as belonging to the "often inspected" section. The
                        // same Quotation objects are mutated in place, so the cached VO carries
                        // these values afterwards.
                        type = 72
                        this.index = index
                    }.let { QuotationItem(it) }
                })
            }
        }

        //常看我报价单的同行
        if (UserIdentity.canSeeVisitMyQuotation(identity)){
            adapterData.add(QuotationTitleItem(QuotationTitle(R.drawable.img_dashboard_quotation, "常看我报价单的同行", "", ApiConstants.VISIT_MY_QUOTATION_VALUE, null, cachedQuotationVo?.visitMyQuotationUser?.detail?:"", cachedQuotationVo?.visitMyQuotationUser?.quotationList.isNullOrEmpty(), 73)))
            if (cachedQuotationVo?.visitMyQuotationUser?.quotationList.isNullOrEmpty()){
                adapterData.add(QuotationEmptyItem(QuotationEmpty(cachedQuotationVo?.visitMyQuotationUser?.emptyStateText?:"",cachedQuotationVo?.visitMyQuotationUser?.emptyBtnText?:"",cachedQuotationVo?.visitMyQuotationUser?.emptyJumpUrl?:"",73)))
            }else{
                cachedQuotationVo?.visitMyQuotationUser?.quotationList?.let {
                    adapterData.addAll(it.mapIndexed { index, any ->
                        (any as VisitMyVo).apply {
                            this.index = index
                        }.let { VisitItem(it) }
                    })
                }
            }
        }
        // A spacer row closes the quotation sections. It is added whether or not the visit-my
        // section was shown.
        adapterData.add(PlaceholderItem())

        cachedOrderEventVo?.let {
            // A null or empty eventCount is shown as "0". The empty flag is true only for a
            // non-null empty list, so a null eventList gives neither rows nor an empty-state item.
            adapterData.add(EventOrderTitleItem(QuotationTitle(-1, "", it.eventCount.takeUnless { it.isNullOrEmpty() } ?: "0", "", null, "", it.eventList?.isEmpty() == true)))
            if (it.eventList?.isEmpty()== true){
                adapterData.add(QuotationEmptyItem(QuotationEmpty(it.emptyStateText.takeUnless { it.isNullOrEmpty() } ?: "", "", "")))
            }else{
                it.eventList?.forEachIndexed{ i, item ->
                    item.last = i == it.eventList.size-1
                    item.index = i
                    adapterData.add(EventOrderItem(item))
                }
            }
            adapterData.add(PlaceholderItem())
        }
        cachedSJKVo?.let { adapterData.add(SjkItem(it)) }
        cacheBanner?.let {
            // The banner is added only when bannerIsShow is exactly true; null hides it.
            if (it.bannerIsShow == true){
                adapterData.add(BannerItem(it))
            }
        }
        //我常买货的同行
        adapterData.add(QuotationTitleItem(QuotationTitle(R.drawable.img_dashboard_goods, "我常买货的同行", "", "", true, cachedCommodityVo?.myBuyUser?.detail?:"", cachedCommodityVo?.myBuyUser?.orderList.isNullOrEmpty(), 74)))
        if (cachedCommodityVo?.myBuyUser?.orderList.isNullOrEmpty()){
            // Unlike the quotation sections, these empty states fall back to built-in text when
            // the server sends none.
            adapterData.add(QuotationEmptyItem(QuotationEmpty(cachedCommodityVo?.myBuyUser?.emptyStateText?:"还没有发布商品 快来发布商品 让更多同行看到你的给力价格 ",cachedCommodityVo?.myBuyUser?.emptyBtnText?:"点击去发布",cachedCommodityVo?.myBuyUser?.emptyJumpUrl?:"",74)))
        }else{
            cachedCommodityVo?.myBuyUser?.orderList?.let { orderList ->
                adapterData.addAll(orderList.mapIndexed { i, item ->
                    item.last = i == orderList.size-1
                    item.index = i
                    BoughtOrderItem(item)
                })
            }
        }
        //常看我商品的同行
        if (UserIdentity.canSeeVisitMyCommodity(identity)){
            adapterData.add(QuotationTitleItem(QuotationTitle(R.drawable.img_dashboard_goods, "常看我商品的同行", "", ApiConstants.VISIT_MY_COMMODITY_VALUE, null, cachedCommodityVo?.visitMyCommodityUser?.detail?:"", cachedCommodityVo?.visitMyCommodityUser?.orderList.isNullOrEmpty(), 75)))
            if (cachedCommodityVo?.visitMyCommodityUser?.orderList.isNullOrEmpty()){
                adapterData.add(QuotationEmptyItem(QuotationEmpty(cachedCommodityVo?.visitMyCommodityUser?.emptyStateText?:"还没有跟回收商交易过，快去找找回收商吧 ",cachedCommodityVo?.visitMyCommodityUser?.emptyBtnText?:"去看看",cachedCommodityVo?.visitMyCommodityUser?.emptyJumpUrl?:"",75)))
            }else{
                cachedCommodityVo?.visitMyCommodityUser?.orderList?.let { orderList ->
                    adapterData.addAll(orderList.mapIndexed { i, item ->
                        item.last = i == orderList.size-1
                        item.index = i
                        OrderItemEntity(item)
                    })
                }
            }
        }
        adapterData.add(PlaceholderItem())
        // The same adapterData instance is handed over on every refresh and then cleared at the
        // start of the next one. Whether that is safe depends on whether setNewData keeps the
        // reference.
        setNewData(adapterData)
    }

    /**
     * The view type numbers below must match the layouts registered for this adapter. Types 2, 4,
     * 6, 8 and 13 are used by item classes declared outside this class.
     */
    class OrderItemEntity(var orderItem: OrderItem) : MultiItemEntity{
        override val itemType: Int
            get() = 15
    }
    class BoughtOrderItem(var orderItem: OrderItem) : MultiItemEntity{
        override val itemType: Int
            get() = 14
    }
    class EventOrderItem(var data: OrderEventItem) : MultiItemEntity{
        override val itemType: Int
            get() = 12
    }
    class EventOrderTitleItem(var data: QuotationTitle) : MultiItemEntity{
        override val itemType: Int
            get() = 11
    }
    class QuotationEmptyItem(var quotationEmpty: QuotationEmpty) : MultiItemEntity{
        override val itemType: Int
            get() = 9
    }
    class QuotationItem(var quotation: Quotation) : MultiItemEntity{
        override val itemType: Int
            get() = 7
    }
    class BannerItem(var banner: BannerVo) : MultiItemEntity{
        override val itemType: Int
            get() = 16
    }
    /**
     * The spacer row carries no data; its view type alone decides how it is drawn.
     */
    class PlaceholderItem : MultiItemEntity{
        override val itemType: Int
            get() = 10
    }
    class ProfileTitleItem(var profileTitle: ProfileTitle) : MultiItemEntity{
        override val itemType: Int
            get() = 1
    }
    class ProfileItem2(var profile: MyProfile) : MultiItemEntity{
        override val itemType: Int
            get() = 0
    }
    class BusinessItem(var business:MyBusiness) : MultiItemEntity{
        override val itemType: Int
            get() = 3
    }
    class ProfileEmptyItem(var businessEmpty: ProfileEmptyValue) : MultiItemEntity{
        override val itemType: Int
            get() = 5
    }
}

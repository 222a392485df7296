/*
 * Loads the selling-goods clue page for clue type "2" and publishes each piece of the response to
 * the screen through its own SingleLiveEvent. getData enqueues one ClueApi request, and only when
 * a lifecycle owner is given; the nested SellingGoodsLoadCallback then either fills every event
 * from the response or falls back to initData. Banner and rule images and jump links are also
 * written to or removed from HeroClueInfoManager under per-type keys, so the stored copies follow
 * the latest response. The isFirstRequest flag lets the reset happen at most once, and remove
 * detaches a given owner from every event here and from three HeroClueLiveDataHub streams.
 */
package com.ralsavex.zennolio.business.clue.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.business.clue.bean.HeroClueBannerInfo
import com.ralsavex.zennolio.business.clue.bean.HeroClueCouponInfo
import com.ralsavex.zennolio.business.clue.bean.HeroClueFlipperVo
import com.ralsavex.zennolio.business.clue.bean.HeroClueInfoVo
import com.ralsavex.zennolio.business.clue.bean.HeroClueRecordVo
import com.ralsavex.zennolio.business.clue.bean.HeroClueRuleInfo
import com.ralsavex.zennolio.business.clue.manager.HeroClueInfoManager
import com.ralsavex.zennolio.business.leads.vo.LeadsPoolBusinessState
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.promotional.vo.PromotionalImageVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

import zennolio.clue.livedata.HeroClueLiveDataHub
import i.d0.e.k.c.clue.api.ClueApi
import app.callback2.ZZCallHolder

/**
 * The nested callback can write the private backing events and call the private handlers directly,
 * because a Kotlin nested class may reach private members of its enclosing class.
 */
class HeroClueSellingGoodsViewModel : ViewModel()
{
    /**
     * This is set to false by the first call to initData, whether that call came from an error, a
     * failure or a discarded success, or by the first success that fills the screen.
     */
    private var isFirstRequest  = true
    /**
     * Each screen value follows the same pattern: a private mutable backing event, exposed through
     * a public property that shares the same object.
     */
    private val _bannerInfo  = SingleLiveEvent<HeroClueBannerInfo>()
    val bannerInfo: SingleLiveEvent<HeroClueBannerInfo> = _bannerInfo

    private val _record  = SingleLiveEvent<HeroClueRecordVo>()
    val record: SingleLiveEvent<HeroClueRecordVo> = _record

    private val _label  = SingleLiveEvent<List<HeroClueFlipperVo>>()
    val label: SingleLiveEvent<List<HeroClueFlipperVo>> = _label

    private val _coupon  = SingleLiveEvent<HeroClueCouponInfo>()
    val coupon: SingleLiveEvent<HeroClueCouponInfo> = _coupon

    private val _ruleInfo  = SingleLiveEvent<HeroClueRuleInfo>()
    val ruleInfo: SingleLiveEvent<HeroClueRuleInfo> = _ruleInfo


    //品牌
    private val _brand  = SingleLiveEvent<String>()
    /**
     * Filled from skuInputBoxText on success and reset to an empty string by initData.
     */
    val brandContent: SingleLiveEvent<String> = _brand

    //属性
    private val _attribute  = SingleLiveEvent<String>()
    /**
     * Filled from otherInputBoxText on success; remove still detaches observers from it.
     */
    private val attributeContent: SingleLiveEvent<String> = _attribute

    //发布按钮左上角图标
    private val _publishImg  = SingleLiveEvent<String>()
    val publishImg: SingleLiveEvent<String> = _publishImg

    //发布按钮文案
    private val _publishText  = SingleLiveEvent<String>()
    val publishText: SingleLiveEvent<String> = _publishText

    //发布按钮跳链
    private val _publishJump  = SingleLiveEvent<String>()
    val publishJump: SingleLiveEvent<String> = _publishJump

    //业务营业时间
    private val _publishHours  = SingleLiveEvent<String>()
    val publishHours: SingleLiveEvent<String> = _publishHours

    //业务状态
    private val _businessState  = SingleLiveEvent<LeadsPoolBusinessState>()
    val businessState: SingleLiveEvent<LeadsPoolBusinessState> = _businessState

    //业务倒计时
    private val _businessCountDown  = SingleLiveEvent<Long>()
    val businessCountDown: SingleLiveEvent<Long> = _businessCountDown

    //业务状态toast文案
    private val _businessStateToast  = SingleLiveEvent<String>()
    val businessStateToast: SingleLiveEvent<String> = _businessStateToast


    //资质认证证书
    private val _qualificationCertificate  = SingleLiveEvent<PromotionalImageVo>()
    /**
     * Unlike the other properties, this one is exposed as read-only LiveData, so observers can
     * read the certificate but cannot set it.
     */
    val qualificationCertificate: LiveData<PromotionalImageVo> = _qualificationCertificate

    //banner线索
    private val _bannerClue = SingleLiveEvent<List<AdvertisementVo>>()
    val bannerClue: SingleLiveEvent<List<AdvertisementVo>> = _bannerClue


    //金刚区数据
    private val _kingKong = SingleLiveEvent<List<AdvertisementVo>>()
    val kingKong: SingleLiveEvent<List<AdvertisementVo>> = _kingKong


    //头部挂件数据
    private val _headSmallMan = SingleLiveEvent<AdvertisementVo>()
    val headSmallMan: SingleLiveEvent<AdvertisementVo> = _headSmallMan

    //底部发布按钮文案
    private val _publishBottomBtnText =  SingleLiveEvent<String>()
    val publishBottomBtnText: SingleLiveEvent<String> = _publishBottomBtnText



    /**
     * A null owner makes this a no-op, because getClueInfo only sends the request inside a
     * null-safe run.
     */
    fun getData(lifecycleOwner: LifecycleOwner?)
    {
        getClueInfo( lifecycleOwner )
    }

    /**
     * 请求线索信息
     */
    private fun getClueInfo(lifecycleOwner: LifecycleOwner?)
    {
        // The request body carries one entry, clueType, which is always CLUE_TYPE.
        val requestParams = linkedMapOf("clueType" to CLUE_TYPE)

        // run binds the owner as this, so the same owner is handed to the callback for ZZCallback
        // and for the STARTED check in onSuccess.
        lifecycleOwner?.run {
            ZZCallHolder.create(ClueApi::class.java)
                .getClueHomePageInfo(ZZRequestVo(requestParams))
                .enqueue(SellingGoodsLoadCallback(this,this@HeroClueSellingGoodsViewModel))
        }
    }

    private fun handleBgInfo(data: HeroClueInfoVo?)
    {
        // buildBannerInfo also updates the stored banner image and jump link before the event is
        // set.
        _bannerInfo.value = buildBannerInfo(data)
    }

    private fun handleCoupon(jumpUrl: String?,desc:String?,expireTime:Long?)
    {
        // The three coupon fields are wrapped as they arrive, so nulls pass through unchanged.
        _coupon.value = HeroClueCouponInfo(jumpUrl,desc,expireTime)
    }

    private fun handleLabel(buttonDownElement: List<HeroClueFlipperVo>?)
    {
        _label.value = buttonDownElement
    }

    private fun handleRecord(recordVo: HeroClueRecordVo?)
    {
        _record.value = recordVo
    }

    private fun handleRuleInfo(data: HeroClueInfoVo?)
    {
        _ruleInfo.value = buildRuleInfo(data)
    }

    /**
     *  构建背景信息
     */
    private fun buildBannerInfo( data: HeroClueInfoVo?): HeroClueBannerInfo
    {
        val topBanner = data?.topBanner
        val topBannerJumpUrl = data?.topBannerJumpUrl

        handleImgToLocal(topBanner,CLUE_BG_IMG)
        handleJumpToLocal(topBannerJumpUrl,CLUE_BG_JUMP)

        // 返回 UI 数据
        return HeroClueBannerInfo(
            topBanner,
            topBannerJumpUrl,
            CLUE_TYPE,
            data?.businessState
        )
    }

    /**
     *  构建规则信息
     */
    private fun buildRuleInfo( data: HeroClueInfoVo?): HeroClueRuleInfo
    {
        val followImg = data?.followImg
        val followImgJumpUrl = data?.followImgJumpUrl

        handleImgToLocal(followImg,CLUE_RULE_IMG)
        handleJumpToLocal(followImgJumpUrl,CLUE_RULE_JUMP)

        // 返回 UI 数据
        return HeroClueRuleInfo(
            followImg,
            followImgJumpUrl
        )
    }

    /**
     * A null or empty link removes the stored entry; any other value is written with updateClue,
     * without comparing it to the stored one.
     */
    private fun handleJumpToLocal( jumpUrl:String?, key:String )
    {
        if( jumpUrl.isNullOrEmpty() ){
            HeroClueInfoManager.removeClue( key )
            return
        }
        HeroClueInfoManager.updateClue( key, jumpUrl )
    }

    /**
     * Images get an equality check before writing. If "a.png" is already stored under the key,
     * matchesClue returns true and the method returns early; only a different URL reaches setClue.
     */
    private fun handleImgToLocal( imgUrl:String?, key:String )
    {
        if( imgUrl.isNullOrEmpty() ){
            HeroClueInfoManager.removeClue( key )
            return
        }

        //判断imgUrl是否与缓存的数据一样，一样不做处理
        val heroClueInfoManager = HeroClueInfoManager
        val contentEquals = heroClueInfoManager.matchesClue( key, imgUrl )
        if( contentEquals ){
            return
        }

        heroClueInfoManager.setClue( key, imgUrl )
    }


    /**
     * 仅在首次请求时重置所有 UI 相关 LiveData
     */
    private fun initData( )
    {
        if( !isFirstRequest ){
            return
        }
        isFirstRequest = false

        // Passing null also removes the stored background image and jump link from
        // HeroClueInfoManager.
        _bannerInfo.value = buildBannerInfo( null )

        // 批量重置
        val liveDataList = listOf(
            _ruleInfo,
            _coupon,
            _record,
            _label,
        ) as List<SingleLiveEvent<Any?>>

        liveDataList.forEach { liveData ->
            liveData.value = null
        }

        // Text events are reset to empty strings, while object and list events are reset to null,
        // so observers must handle both kinds of empty value.
        _brand.value = ""
        _attribute.value = ""
        _publishJump.value = ""
        _publishImg.value = ""
        _publishText.value = ""
        _businessState.value = LeadsPoolBusinessState.empty()
        _businessCountDown.value = 0L
        _businessStateToast.value = ""
        _qualificationCertificate.value = null


        _bannerClue.value = null
        _kingKong.value = null
        _publishHours.value = ""
        _headSmallMan.value = null
        _publishBottomBtnText.value = null
    }

    /**
     * 线索信息请求回调
     *
     */
    class SellingGoodsLoadCallback( private val owner: LifecycleOwner, private val model: HeroClueSellingGoodsViewModel) : ZZCallback<HeroClueInfoVo?>( owner )
    {
        /**
         * Network errors and server-reported failures are handled the same way: both go through
         * the one-time reset.
         */
        override fun onError(throwable: Throwable)
        {
            model.initData()
        }

        override fun onFail(respCode: Int, errMsg: String?)
        {
            model.initData()
        }

        override fun onSuccess(data: HeroClueInfoVo?)
        {
            val vo =  data
            // A null body, or an owner that is below STARTED when the response arrives, is treated
            // like a failure: the data is discarded and only the one-time reset can run.
            if( vo == null || !owner.lifecycle.currentState.isAtLeast( Lifecycle.State.STARTED ) ){
                model.initData()
                return
            }
            // This is cleared before the events are filled, so a later failure cannot wipe the
            // data that was shown.
            model.isFirstRequest = false

            // The background and rule handlers also write to HeroClueInfoManager; the other fields
            // only update their events.
            model.handleBgInfo(vo)
            model.handleCoupon( vo.couponJumpUrl,vo.couponInfoDesc,vo.couponExpireTime )
            model.handleLabel( vo.buttonDownElementV2 )

            model._brand.setValue(vo.skuInputBoxText)
            model._attribute.setValue(vo.otherInputBoxText)
            model._publishImg.setValue(vo.buttonTopLeft)
            model._publishText.setValue(vo.publishBtnTextV2)
            model._publishJump.value = vo.publishJumpUrlV2
            // Business state is built from the whole response rather than from a single field.
            model._businessState.value = LeadsPoolBusinessState.apply( vo )
            model._businessCountDown.value = vo.businessCountDown
            model._businessStateToast.value = vo.businessStateToast

            model._qualificationCertificate.setValue(vo.qualificationCertificate)

            model._bannerClue.value = vo.carouselBannerList
            model._kingKong.value = vo.kingKongListV2
            model._publishHours.value = vo.businessHours
            model._headSmallMan.value = vo.headSmallMan

            model._publishBottomBtnText.value = vo.publishBottomBtnText

            // The rule info is built last, so its image and link keys are written after all the
            // events above have been set.
            model.handleRecord(vo.realDealInfo)
            model.handleRuleInfo(vo)
        }
    }

    /**
     * 移除该 lifecycleOwner 上的订阅
     */
    fun remove(lifecycleOwner: LifecycleOwner?)
    {
        // Observers are removed only for the owner that is passed in, and a null owner is ignored;
        // the same owner that was used to observe must be passed for this to detach anything.
        lifecycleOwner?.run {
            bannerInfo.removeObservers(this)
            record.removeObservers(this)
            label.removeObservers(this)
            coupon.removeObservers(this)
            ruleInfo.removeObservers(this)
            brandContent.removeObservers(this)
            attributeContent.removeObservers(this)
            publishImg.removeObservers(this)
            publishJump.removeObservers(this)
            publishText.removeObservers(this)
            businessState.removeObservers(this)
            businessCountDown.removeObservers(this)
            businessStateToast.removeObservers(this)
            qualificationCertificate.removeObservers(this)
            publishBottomBtnText.removeObservers(this)
            bannerClue.removeObservers(this)
            kingKong.removeObservers(this)
            publishHours.removeObservers(this)
            headSmallMan.removeObservers(this)

            // Inside apply, this refers to the hub, so this@run is needed to pass the owner to the
            // hub streams.
            HeroClueLiveDataHub.apply {
                quickAccess.removeObservers(this@run)
                searchText.removeObservers(this@run)
                quickAccessDetail.removeObservers(this@run)
            }
        }
    }

    /**
     * The keys that end in "_2" match CLUE_TYPE, so the stored banner and rule entries of this
     * clue type are kept apart from entries stored under other keys.
     */
    companion object {
        private const val BG_KEY  = "clue_bg"
        private const val BG_JUMP = "clue_banner_jump"

        private const val RULE_KEY  = "clue_rule"
        private const val RULE_JUMP = "clue_rule_jump"


        private const val CLUE_TYPE  = "2"
        private const val CLUE_BG_IMG  = "clue_bg_2"
        private const val CLUE_BG_JUMP  = "clue_banner_jump_2"

        private const val CLUE_RULE_IMG  = "clue_rule_2"
        private const val CLUE_RULE_JUMP  = "clue_rule_jump_2"
    }
}

/*
 * Loads the clue home page for clue type "1" and passes each part of the response to its own
 * single-delivery event, which the view observes. getData starts the request through ClueApi.
 * ClueInfoCallback then either posts every response field to the events or calls initData, which
 * posts defaults. Banner and rule image and jump urls are also copied into HeroClueInfoManager
 * under fixed keys, and removed there when they are empty. isFirstRequest is shared by both paths,
 * so defaults are posted only if no earlier result or fallback has been posted.
 */
package com.ralsavex.zennolio.business.clue.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import i.d0.e.k.c.clue.api.ClueApi
import zennolio.clue.livedata.HeroClueLiveDataHub
import app.callback2.ZZCallHolder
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

class HeroClueWantToBuyViewModel : ViewModel() {

    companion object {

        /**
         * Sent as clueType in the request body and also copied into every HeroClueBannerInfo, the
         * fallback one included.
         */
        private const val CLUE_TYPE = "1"

        private const val BG_KEY = "clue_bg"

        private const val BG_JUMP = "clue_banner_jump"

        private const val RULE_KEY = "clue_rule"

        private const val RULE_JUMP = "clue_rule_jump"

        /**
         * HeroClueInfoManager entries are written and removed under the four keys from here down:
         * banner image, rule jump, rule image and banner jump.
         */
        private const val CLUE_BG_IMG = "clue_bg_1"

        private const val CLUE_RULE_JUMP = "clue_rule_jump_1"

        private const val CLUE_RULE_IMG = "clue_rule_1"

        private const val CLUE_BG_JUMP = "clue_banner_jump_1"

    }


    /**
     * The private events in this class are written only by the callback's success path and by
     * initData.
     */
    private val _bannerInfo = SingleLiveEvent<HeroClueBannerInfo>()

    val bannerInfo: SingleLiveEvent<HeroClueBannerInfo>
        get() = _bannerInfo

    private val _record = SingleLiveEvent<HeroClueRecordVo?>()

    val record: SingleLiveEvent<HeroClueRecordVo?>
        get() = _record

    private val _label = SingleLiveEvent<List<HeroClueFlipperVo>>()

    val label: SingleLiveEvent<List<HeroClueFlipperVo>>
        get() = _label

    private val _coupon = SingleLiveEvent<HeroClueCouponInfo>()

    val coupon: SingleLiveEvent<HeroClueCouponInfo>
        get() = _coupon

    private val _ruleInfo = SingleLiveEvent<HeroClueRuleInfo>()

    val ruleInfo: SingleLiveEvent<HeroClueRuleInfo>
        get() = _ruleInfo

    private val _brand = SingleLiveEvent<String>()
    val brandContent: SingleLiveEvent<String>
        get() = _brand

    private val _attribute = SingleLiveEvent<String>()
    /**
     * Not exposed; it is read only in remove, to detach observers.
     */
    private val attributeContent: SingleLiveEvent<String>
        get() = _attribute

    private val _publishImg = SingleLiveEvent<String>()
    val publishImg: SingleLiveEvent<String>
        get() = _publishImg

    private val _publishText = SingleLiveEvent<String>()
    val publishText: SingleLiveEvent<String>
        get() = _publishText

    private val _publishJump = SingleLiveEvent<String>()
    val publishJump: SingleLiveEvent<String>
        get() = _publishJump

    private val _businessState = SingleLiveEvent<LeadsPoolBusinessState>()

    val businessState: SingleLiveEvent<LeadsPoolBusinessState>
        get() = _businessState

    private val _businessCountDown = SingleLiveEvent<Long>()

    val businessCountDown: SingleLiveEvent<Long>
        get() = _businessCountDown

    private val _businessStateToast = SingleLiveEvent<String>()

    val businessStateToast: SingleLiveEvent<String>
        get() = _businessStateToast

    private val _qualificationCertificate = SingleLiveEvent<PromotionalImageVo>()
    /**
     * The only event exposed with the LiveData type instead of SingleLiveEvent.
     */
    val qualificationCertificate: LiveData<PromotionalImageVo>
        get() = _qualificationCertificate

    /**
     * Cleared by the first posted result or by the first fallback. Example: a success followed by
     * a failed request leaves the success values in place, because initData returns early.
     */
    private var isFirstRequest = true

    /**
     * Each call issues a new request; nothing is sent when lifecycleOwner is null.
     */
    fun getData(lifecycleOwner: LifecycleOwner?) {
        getClueInfo(lifecycleOwner)
    }

    private fun getClueInfo(lifecycleOwner: LifecycleOwner?) {
        val data = linkedMapOf("clueType" to CLUE_TYPE)
        lifecycleOwner?.let {
            // The callback is given the owner so that the response can be checked against the
            // owner's lifecycle state before anything is posted.
            ZZCallHolder.redirectConfig.create(ClueApi::class.java).getClueHomePageInfo(ZZRequestVo(data)).enqueue(ClueInfoCallback(it, this))
        }
    }

    private fun handleBgInfo(data: HeroClueInfoVo) {
        _bannerInfo.value = getBannerInfo(data)
    }

    private fun handleCoupon(jumpUrl: String?, couponInfoDesc: String?, couponExpireTime: Long?) {
        _coupon.value = HeroClueCouponInfo(jumpUrl, couponInfoDesc, couponExpireTime)
    }

    private fun handleLabel(buttonDownElement: List<HeroClueFlipperVo>?) {
        _label.value = buttonDownElement
    }

    private fun handleRecord(recordVo: HeroClueRecordVo?) {
        _record.value = recordVo
    }

    private fun handleRuleInfo(data: HeroClueInfoVo) {
        _ruleInfo.value = getRuleInfo(data)
    }

    // Keeps the locally stored image for the key in step with the url; an empty url clears it
    private fun handleImgToLocal(imgUrl: String?, key: String) {
        if (imgUrl.isNullOrEmpty()) {
            HeroClueInfoManager.removeClue(key)
        } else {
            // Writes only when the stored value differs, so a repeated url leaves the entry as it
            // is.
            if (!HeroClueInfoManager.matchesClue(key, imgUrl)) {
                HeroClueInfoManager.setClue(key, imgUrl)
            }
        }
    }

    /**
     * Unlike handleImgToLocal, a non-empty jump url is written through updateClue on every call,
     * with no match check.
     */
    private fun handleJumpToLocal(ruleJumpUrl: String?, key: String) {
        if (ruleJumpUrl.isNullOrEmpty()) {
            HeroClueInfoManager.removeClue(key)
        } else {
            HeroClueInfoManager.updateClue(key, ruleJumpUrl)
        }
    }

    /**
     * Nested rather than inner, so it reaches the view model only through the model reference it
     * was built with.
     */
    private class ClueInfoCallback(private val owner: LifecycleOwner, val model: HeroClueWantToBuyViewModel) : ZZCallback<HeroClueInfoVo?>(owner) {

        override fun onSuccess(data: HeroClueInfoVo?) {
            // A null body reaches handleSuccess and takes the fallback path.
            val vo = data
            handleSuccess(vo)
        }

        /**
         * Nothing from the response is posted when the body is null or the owner is below STARTED,
         * for example if it was stopped while the call was in flight. Both cases go to initData,
         * which posts defaults only when no result has been posted yet.
         */
        private fun handleSuccess(data: HeroClueInfoVo?) {
            if (data == null || owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).not()) {
                model.initData()
                return
            }
            // Cleared before posting, so a later failure cannot replace these values with
            // defaults.
            model.isFirstRequest = false
            model.handleBgInfo(data)
            model.handleCoupon(data.couponJumpUrl, data.couponInfoDesc, data.couponExpireTime)
            model.handleLabel(data.buttonDownElement)
            model._brand.value = data.skuInputBoxText
            model._attribute.value = data.otherInputBoxText
            model._publishImg.value = data.buttonTopLeft
            model._publishText.value = data.publishBtnTextV2
            model._publishJump.value = data.publishJumpUrlV2
            // The business state is derived from the whole response by
            // LeadsPoolBusinessState.fromClueInfo.
            model._businessState.value = LeadsPoolBusinessState.fromClueInfo(data)

            model._businessCountDown.value = data.businessCountDown
            model._businessStateToast.value = data.businessStateToast
            model._qualificationCertificate.value = data.qualificationCertificate
            model.handleRecord(data.realDealInfo)
            // handleBgInfo and handleRuleInfo also write or clear the stored urls while building
            // their values.
            model.handleRuleInfo(data)
        }


        /**
         * Network errors and failed responses take the same fallback path as a null body.
         */
        override fun onError(throwable: Throwable) {
            model.initData()
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            model.initData()
        }

    }

    /**
     * initData calls this with null, so both urls are null. That removes the stored banner image
     * and jump entries and posts a banner that holds only the clue type.
     */
    private fun getBannerInfo(data: HeroClueInfoVo?): HeroClueBannerInfo {

        val topBanner = data?.topBanner
        var topBannerJumpUrl = data?.topBannerJumpUrl
        handleImgToLocal(topBanner, CLUE_BG_IMG)
        handleJumpToLocal(topBannerJumpUrl, CLUE_BG_JUMP)
        return HeroClueBannerInfo(topBanner, topBannerJumpUrl, CLUE_TYPE)
    }

    /**
     * Builds the rule value from followImg and followImgJumpUrl, syncing each one to its stored
     * key first.
     */
    private fun getRuleInfo(data: HeroClueInfoVo?): HeroClueRuleInfo {
        val followImg = data?.followImg
        val followImgJumpUrl = data?.followImgJumpUrl

        handleImgToLocal(followImg, CLUE_RULE_IMG)
        handleJumpToLocal(followImgJumpUrl, CLUE_RULE_JUMP)

        return HeroClueRuleInfo(followImg, followImgJumpUrl)
    }


    /**
     * Does nothing for a null owner. Otherwise it detaches the owner from nine of this model's
     * events and from three HeroClueLiveDataHub events.
     */
    fun remove(lifecycleOwner: LifecycleOwner?) {
        lifecycleOwner?.apply {
            bannerInfo.removeObservers(this)
            record.removeObservers(this)
            label.removeObservers(this)
            coupon.removeObservers(this)
            ruleInfo.removeObservers(this)
            brandContent.removeObservers(this)
            attributeContent.removeObservers(this)
            publishImg.removeObservers(this)
            publishJump.removeObservers(this)
            HeroClueLiveDataHub.quickAccessRefresh.removeObservers(this)
            HeroClueLiveDataHub.searchText.removeObservers(this)
            HeroClueLiveDataHub.quickAccessDetail.removeObservers(this)
        }
    }


    // Falls back to default values, only once
    private fun initData() {
        // Example: the first response fails, so defaults are posted and the flag is cleared; a
        // second failure then returns here with no change.
        if (isFirstRequest.not()) return
        isFirstRequest = false
        _bannerInfo.value = getBannerInfo(null)
        // These four events are set to null rather than to an empty object, so their observers
        // must handle null.
        listOf(_ruleInfo, _coupon, _record, _label).forEach {
            it.value = null
        }
        _brand.value = ""
        _attribute.value = ""
        _publishJump.value = ""
        _publishImg.value = ""
        _publishText.value = ""
        // The default business state comes from LeadsPoolBusinessState.defaultState(). The
        // count-down is posted as 0 and the qualification image as null.
        _businessState.value = LeadsPoolBusinessState.defaultState()
        _businessCountDown.value = 0
        _businessStateToast.value = ""
        _qualificationCertificate.value = null
    }
}

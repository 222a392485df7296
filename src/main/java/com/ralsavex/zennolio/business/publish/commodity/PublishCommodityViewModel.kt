/*
 * Holds the publish screen's server-backed state and starts its requests. Each fetch method builds
 * a call through ZZCallHolder for FilterApi or PublishApi and enqueues a callback constructed with
 * the calling fragment and this view model. That callback writes the result into one of the
 * SingleLiveEvent fields, which screens observe through the getters. searchVo is an Rx
 * PublishSubject that putSearchVo feeds and onCleared completes. Every function first lets
 * PatchProxy run a patch instead of its body.
 */
package com.ralsavex.zennolio.business.publish.commodity

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.filter.api.FilterApi
import publish.api.PublishApi
import app.callback2.ZZCallHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.base.config.TabType
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.business.publish.vo.ClueRealDealStatusAndCountDownVo
import com.ralsavex.zennolio.business.publish.vo.CommodityBackVo
import com.ralsavex.zennolio.business.publish.vo.CommoditySucVo
import com.ralsavex.zennolio.business.publish.vo.DefaultTCAndRuleVo
import com.ralsavex.zennolio.business.publish.vo.MachineConditionLabelVo
import com.ralsavex.zennolio.business.publish.vo.MachineConditionRequestVo
import com.ralsavex.zennolio.business.publish.vo.PurchaseDemandFeedbackVo
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZRespData
import retrofit2.Response
import rx.subjects.PublishSubject
import java.io.IOException

class PublishCommodityViewModel : ViewModel() {

    /**
     * Private and internal backing events; the internal ones can also be posted to by code in the
     * same module.
     */
    private val _commodityDataVoResult = SingleLiveEvent<FilterDataVo>()
    private val _defaultTitleContent = SingleLiveEvent<List<DefaultTCAndRuleVo>>()
    internal val _postCommodityResult = SingleLiveEvent<ComponentResource<String>>()
    internal val _postPurchaseDemandCommodityResult =
        SingleLiveEvent<CommoditySucVo>()

    private val _commodityBackResult = SingleLiveEvent<ComponentResource<CommodityBackVo>>()

    /**
     * The getters hand out the same mutable event objects rather than read-only views, which is
     * how the callbacks, for example FilterDataCallback, write their results.
     */
    val commodityBackResult: SingleLiveEvent<ComponentResource<CommodityBackVo>>
        get() = _commodityBackResult

    val commodityDataVoResult: SingleLiveEvent<FilterDataVo>
        get() = _commodityDataVoResult

    /**
     * This is a hot subject: values sent before a subscriber attaches are not replayed to it.
     * After onCleared completes it, subscribers receive nothing further.
     */
    val searchVo: PublishSubject<Pair<Boolean, PanGuSearchBackVo>> = PublishSubject.create()

    //发布求购
    private val _machineConditionLabelVo = SingleLiveEvent<List<MachineConditionLabelVo>>()
    /**
     * The Boolean is the isPeriodic flag from getClueRealDealStatusAndCountDown, set by
     * ClueRealDealStatusCallback.
     */
    private val _clueRealDealStatusAndCountDownVo =
        SingleLiveEvent<Pair<Boolean, ClueRealDealStatusAndCountDownVo>>()
    internal val _commodityQueryPurchaseDemand = SingleLiveEvent<PurchaseDemandFeedbackVo>()

    val clueRealDealStatusAndCountDownVo: SingleLiveEvent<Pair<Boolean, ClueRealDealStatusAndCountDownVo>>
        get() = _clueRealDealStatusAndCountDownVo

    val commodityQueryPurchaseDemand: SingleLiveEvent<PurchaseDemandFeedbackVo>
        get() = _commodityQueryPurchaseDemand

    /**
     * 商品自由文本和规则列表请求
     */
    val defaultTitleContent: SingleLiveEvent<List<DefaultTCAndRuleVo>>
        get() = _defaultTitleContent

    //所有机型标签
    val machineConditionLabelVo: SingleLiveEvent<List<MachineConditionLabelVo>>
        get() = _machineConditionLabelVo

    val postCommodityResult: SingleLiveEvent<ComponentResource<String>>
        get() = _postCommodityResult

    val postPurchaseDemandCommodityResult: SingleLiveEvent<CommoditySucVo>
        get() = _postPurchaseDemandCommodityResult

    /**
     * 获取发布商品的筛选项
     */
    fun fetchCommodityFilterItem(fragment: Fragment) {
        // As in every function here, a supported PatchProxy result means the patch ran and the
        // normal request is skipped.
        if (PatchProxy.proxy(
                arrayOf<Any>(fragment),
                this,
                changeQuickRedirect,
                false,
                9457,
                arrayOf(
                    Fragment::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // TabType.PUBLISH_COMMODITY.value chooses the filter set for this screen. The result
        // reaches commodityDataVoResult through FilterDataCallback, and nothing is posted on
        // failure.
        ZZCallHolder.create(FilterApi::class.java)
            .postFilterItems(TabType.PUBLISH_COMMODITY.value)
            .enqueue(FilterDataCallback(fragment, this))
    }

    /**
     * 获取商品结构标题及规则
     */
    fun fetchDefaultTitleContent(fragment: Fragment) {
        if (PatchProxy.proxy(
                arrayOf<Any>(fragment),
                this,
                changeQuickRedirect,
                false,
                9458,
                arrayOf(
                    Fragment::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The result goes to defaultTitleContent; on error or failure the callback posts an empty
        // list instead.
        ZZCallHolder.create(PublishApi::class.java)
            .queryStructuredConfig()
            .enqueue(DefaultTitleContentCallback(fragment, this))
    }

    /**
     * 发布
     */
    fun postCommodity(fragment: Fragment, commodity: Map<String, Any?>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    fragment, commodity
                ),
                this,
                changeQuickRedirect,
                false,
                9460,
                arrayOf(
                    Fragment::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The same commodity map is both the request body, wrapped in ZZRequestVo, and a
        // constructor argument of PublishCommodityCallback.
        ZZCallHolder.create(PublishApi::class.java)
            .postCommodity(ZZRequestVo(commodity))
            .enqueue(PublishCommodityCallback(fragment, commodity, this))
    }

    /**
     * 编辑
     */
    fun updateCommodity(fragment: Fragment, commodity: Map<String, Any?>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    fragment, commodity
                ),
                this,
                changeQuickRedirect,
                false,
                9461,
                arrayOf(
                    Fragment::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Unlike postCommodity, this callback receives only the fragment and this model, not the
        // map that was sent.
        ZZCallHolder.create(PublishApi::class.java)
            .updateCommodity(ZZRequestVo(commodity))
            .enqueue(PostCommodityStringCallback(fragment, this))
    }

    /**
     * 同步获取发布商品的请求 id
     */
    @Throws(IOException::class)
    fun getPostCommodityRequestId(): Response<ZZRespData<String>>{
        // The patch path returns its result typed as Response, so this signature must keep returning
        // Response for the cast below to hold.
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            9459,
            arrayOf<Class<*>>(),
            Response::class.java
        )
        // A patch result is returned through an unchecked cast. Otherwise queryRequestId() runs
        // with execute(), which blocks the calling thread and throws IOException on a network
        // failure, so callers must call this off the main thread and catch the exception.
        return if (result.isSupported) result.result as Response<ZZRespData<String>>
        else ZZCallHolder.create(PublishApi::class.java).queryRequestId().execute()
    }

    public override fun onCleared() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                9464,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The base cleanup runs first, and then searchVo is completed, so its subscribers get
        // onCompleted when the view model goes away.
        super.onCleared()
        searchVo.onCompleted()
    }

    @JvmName("putSearchVo")
    fun putSearchVo(searchBackVo: Pair<Boolean, PanGuSearchBackVo>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    searchBackVo
                ),
                this,
                changeQuickRedirect,
                false,
                9463,
                arrayOf(
                    Pair::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // onNext delivers to current subscribers on the calling thread; nothing is kept for later
        // subscribers.
        searchVo.onNext(searchBackVo)
    }

    /**
     * 获取商品详情回显
     */
    fun commodityBackData(fragment: Fragment, commodityId: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(fragment, commodityId),
                this,
                changeQuickRedirect,
                false,
                9462,
                arrayOf(
                    Fragment::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // commodityId goes straight into the API call. Success or error then arrives in
        // commodityBackResult as a ComponentResource.
        ZZCallHolder.create(PublishApi::class.java)
            .queryFeedBackCommodityDetail(commodityId)
            .enqueue(CommodityBackCallback(fragment, this))
    }

    /**
     * 发布求购
     */
    fun getMachineConditionLabel(fragment: Fragment, cateId: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(fragment, cateId),
                this,
                changeQuickRedirect,
                false,
                9465,
                arrayOf(
                    Fragment::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // cateId is sent in the request body together with the fixed second value shown. The label
        // list lands in machineConditionLabelVo, and nothing is posted on error or failure.
        ZZCallHolder.create(PublishApi::class.java)
            .queryMachineConditionLabel(
                ZZRequestVo(
                    MachineConditionRequestVo(
                        cateId,
                        "3"
                    )
                )
            )
            .enqueue(MachineConditionLabelCallback(fragment, this))
    }

    /**
     * 发布求购获取成交状况和倒计时
     */
    fun getClueRealDealStatusAndCountDown(
        fragment: Fragment,
        purchaseDemandId: String,
        isPeriodic: Boolean = false,
    ) {
        // Boolean::class.javaPrimitiveType describes the parameter as a primitive boolean in the
        // signature given to PatchProxy.
        if (PatchProxy.proxy(
                arrayOf<Any>(fragment, purchaseDemandId, isPeriodic),
                this,
                changeQuickRedirect,
                false,
                9466,
                arrayOf(
                    Fragment::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The body is a one-entry map keyed purchaseDemandId. isPeriodic does not change the
        // request; it only travels through the callback into the posted Pair. With the default
        // false, the pair reads (false, vo).
        ZZCallHolder.create(PublishApi::class.java)
            .queryClueRealDealStatus(
                ZZRequestVo(
                    mutableMapOf(Pair("purchaseDemandId", purchaseDemandId))
                )
            )
            .enqueue(ClueRealDealStatusCallback(fragment, this, isPeriodic))
    }

    /**
     * 发布求购详情
     */
    fun purchaseDemandBackData(fragment: Fragment, purchaseDemandId: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    fragment, purchaseDemandId
                ),
                this,
                changeQuickRedirect,
                false,
                9468,
                arrayOf(
                    Fragment::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This uses the same body shape as getClueRealDealStatusAndCountDown, and
        // QueryPurchaseDemandCallback handles the response.
        ZZCallHolder.create(PublishApi::class.java)
            .queryPurchaseDemand(
                ZZRequestVo(
                    mutableMapOf(Pair("purchaseDemandId", purchaseDemandId))
                )
            )
            .enqueue(QueryPurchaseDemandCallback(fragment, this))
    }

    /**
     * Builds this view model for ViewModelProvider, since the class has no constructor arguments
     * to inject. It creates only PublishCommodityViewModel instances.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val result = PatchProxy.proxy(
                arrayOf<Any>(
                    modelClass
                ),
                this,
                changeQuickRedirect,
                false,
                9469,
                arrayOf(
                    Class::class.java
                ),
                ViewModel::class.java
            )
            // A patch result returns through an unchecked cast, bypassing the class check below.
            if (result.isSupported) {
                return result.result as T
            }
            // isAssignableFrom accepts PublishCommodityViewModel or any of its supertypes. For
            // example, asking for ViewModel::class.java also yields a new
            // PublishCommodityViewModel, while an unrelated class reaches the throw.
            if (modelClass.isAssignableFrom(PublishCommodityViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PublishCommodityViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? =
                null
        }
    }

    /**
     * Passed to PatchProxy by every function of the view model; nothing in this class assigns it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =
            null
    }
}

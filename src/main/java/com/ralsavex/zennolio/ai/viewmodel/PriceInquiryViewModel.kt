/*
 * Holds the price-inquiry state as internal MutableLiveData, which the package's callback classes
 * write, each exposed as a read-only LiveData for observers. Every request method builds a
 * LinkedHashMap of string parameters in insertion order and wraps it in ZZRequestVo. It then
 * creates PriceInquiryApi from ZZCallHolder.redirectConfig and enqueues a callback bound to the
 * caller's LifecycleOwner and this model. The methods return at once and results arrive later
 * through the LiveData, so getConfig must complete before getASRJumpDelayMillis returns anything
 * but 0.
 */
package com.ralsavex.zennolio.ai.viewmodel

import ai.api.PriceInquiryApi
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.callback2.ZZCallHolder
import com.ralsavex.zennolio.ai.vo.PriceInquiryConfigVo
import com.ralsavex.zennolio.ai.vo.PriceInquirySearchResultVo
import com.ralsavex.zennolio.ai.vo.QueryDataInfoListByVoiceTextVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuBrandLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelLabelVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo

class PriceInquiryViewModel: ViewModel() {

    /**
     * Sent as cateId by getBrandInfoList, searchForModel and getModelList, and by
     * getJumpUrlByVoiceText unless both ids are "0".
     */
    val PHONE_ID = "101"

    internal val _config = MutableLiveData<PriceInquiryConfigVo>()
    /**
     * distinctUntilChanged suppresses emissions whose config equals the previous one, so setting
     * the same config again does not notify observers.
     */
    val config: LiveData<PriceInquiryConfigVo> = Transformations.distinctUntilChanged(_config)

    internal val _brandList : MutableLiveData<List<PanGuBrandLabelVo>> = MutableLiveData()
    val brandList : LiveData<List<PanGuBrandLabelVo>> = _brandList

    internal val _modelList : MutableLiveData<List<PanGuModelLabelVo>> = MutableLiveData()
    val modelList : LiveData<List<PanGuModelLabelVo>> = _modelList

    /**
     * The Triple holds a flag, which every shown writer sets to true, then the payload on success,
     * then the server message on failure. JumpUrlCallback and JumpUrlV2Callback both write it.
     */
    internal val _searchResult : MutableLiveData<Triple<Boolean, PriceInquirySearchResultVo?, String?>> = MutableLiveData()
    val searchResult : LiveData<Triple<Boolean, PriceInquirySearchResultVo?, String?>> = _searchResult

    /**
     * Same Triple layout as searchResult, written by VoiceSearchCallback for
     * getDataInfoListByVoiceText.
     */
    internal val _lASRResult : MutableLiveData<Triple<Boolean, QueryDataInfoListByVoiceTextVo?, String?>> = MutableLiveData()
    val lASRResult : LiveData<Triple<Boolean, QueryDataInfoListByVoiceTextVo?, String?>> = _lASRResult

    fun getConfig(lifecycleOwner: LifecycleOwner) {
        ZZCallHolder.redirectConfig.create(PriceInquiryApi::class.java).getConfig()
            .enqueue(ConfigCallback(lifecycleOwner, this))
    }
    fun getDataInfoListByVoiceText(lifecycleOwner: LifecycleOwner, voiceId: String, asrResult: String) {
        val map = LinkedHashMap<String, String>()
        map["voiceId"] = voiceId
        map["voiceText"] = asrResult

        ZZCallHolder.redirectConfig.create(PriceInquiryApi::class.java).getVoiceTextPricingDialogInfo(ZZRequestVo(map))
            .enqueue(VoiceSearchCallback(lifecycleOwner, this))
    }

    /**
     * Sends the same voiceId and voiceText parameters as getDataInfoListByVoiceText, but to a
     * different endpoint and handled by VoiceTextModelInfoCallback.
     */
    fun getModelInfoListByVoiceText(lifecycleOwner: LifecycleOwner, voiceId: String, asrResult: String) {
        val map = LinkedHashMap<String, String>()
        map["voiceId"] = voiceId
        map["voiceText"] = asrResult

        ZZCallHolder.redirectConfig.create(PriceInquiryApi::class.java).getModelInfoListByVoiceText(ZZRequestVo(map))
            .enqueue(VoiceTextModelInfoCallback(lifecycleOwner, this))
    }

    fun getASRJumpDelayMillis(): Long {
        // Reads the current value synchronously and returns 0 before any config has arrived or
        // when jumpDelayMillis is null.
        return _config.value?.jumpDelayMillis ?: 0L
    }

    fun getJumpUrlByVoiceText(lifecycleOwner: LifecycleOwner, voiceId: String, asrResult: String, brandId: String, modelId: String) {
        val map = LinkedHashMap<String, String>()
        map["voiceId"] = voiceId
        map["voiceText"] = asrResult
        // cateId is "0" only when both ids are "0". For example, brandId "0" with modelId "5"
        // sends PHONE_ID.
        map["cateId"] = if (brandId == "0" && modelId == "0") "0" else PHONE_ID
        map["brandId"] = brandId
        map["modelId"] = modelId
        ZZCallHolder.redirectConfig.create(PriceInquiryApi::class.java).getJumpUrlByVoiceText(ZZRequestVo(map))
            .enqueue(JumpUrlCallback(lifecycleOwner, this))
    }

    fun getJumpUrlByVoiceTextV2(lifecycleOwner: LifecycleOwner, voiceId: String, asrResult: String, senceCode: String, param: String){
        val map = LinkedHashMap<String, String>()
        map["voiceId"] = voiceId
        map["voiceText"] = asrResult
        // The parameter spelled senceCode is sent under the key "sceneCode".
        map["sceneCode"] = senceCode
        map["param"] = param
        ZZCallHolder.redirectConfig.create(PriceInquiryApi::class.java).getHomePageJumpUrl(ZZRequestVo(map))
            .enqueue(JumpUrlV2Callback(lifecycleOwner, this))
    }

    fun searchForIMEI(lifecycleOwner: LifecycleOwner, imei: String) {
        val map = LinkedHashMap<String, String>()
        map["imei"] = imei
        ZZCallHolder.redirectConfig.create(PriceInquiryApi::class.java).getModelInfoByImei(ZZRequestVo(map))
            .enqueue(SearchResultCallback(lifecycleOwner, this))
    }

    /**
     * 获取品牌机型列表
     */
    fun getBrandInfoList(lifecycleOwner: LifecycleOwner) {
        val map = LinkedHashMap<String, String>()
        map["cateId"] = PHONE_ID
        ZZCallHolder.redirectConfig.create(PriceInquiryApi::class.java).getBrandInfoList(ZZRequestVo(map))
            .enqueue(BrandListCallback(lifecycleOwner, this))
    }

    fun searchForModel(lifecycleOwner: LifecycleOwner, brandId: String, modelId: String) {
        val map = LinkedHashMap<String, String>()
        map["cateId"] = PHONE_ID
        map["brandId"] = brandId
        map["modelId"] = modelId
        ZZCallHolder.redirectConfig.create(PriceInquiryApi::class.java).getJumpUrlByModelId(ZZRequestVo(map))
            .enqueue(SecondarySearchResultCallback(lifecycleOwner, this))
    }

    fun getModelList(lifecycleOwner: LifecycleOwner, brandId: String?) {
        val map = LinkedHashMap<String, String>()
        map["cateId"] = PHONE_ID
        // A null brandId is sent as an empty string rather than omitting the key.
        map["brandId"] = brandId ?: ""
        ZZCallHolder.redirectConfig.create(PriceInquiryApi::class.java).getModelInfoList(ZZRequestVo(map))
            .enqueue(ModelListCallback(lifecycleOwner, this))
    }
}

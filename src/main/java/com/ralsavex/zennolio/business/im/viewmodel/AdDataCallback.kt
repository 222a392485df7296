/*
 * Relays the ad config response requested by ChatGroupViewModel.getAdData into that view model's
 * ad data stream.
 */
package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * 广告数据回调类
 */
class AdDataCallback(owm: LifecycleOwner, private val vm: ChatGroupViewModel): ZZCallback<AdvertisementGroupVo>(owm) {

    override fun onSuccess(data: AdvertisementGroupVo?) {
        vm._adData.value = data
    }

    /**
     * Failure and error both publish null, the same value a successful response with no body
     * gives.
     */
    override fun onFail(respCode: Int, errMsg: String?) {
        vm._adData.value = null
    }

    override fun onError(throwable: Throwable) {
        vm._adData.value = null
    }
}

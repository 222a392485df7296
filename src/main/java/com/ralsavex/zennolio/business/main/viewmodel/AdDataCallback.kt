/*
 * Receives the ad configuration response for FindPeerViewModel and writes the outcome into its
 * _adData event. A successful body is published as is, while onError and onFail both publish null,
 * so observers must treat null as no ad. Each override first asks PatchProxy with its own id. When
 * the result reports isSupported, the method returns and _adData is left untouched.
 */
package com.ralsavex.zennolio.business.main.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * @Description: 广告视图网络回调
 */
class AdDataCallback(
    owner: LifecycleOwner,
    private val model: FindPeerViewModel
) : ZZCallback<AdvertisementGroupVo>(owner) {
    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(
                arrayOf(throwable),
                this,
                changeQuickRedirect,
                false,
                6100,
                arrayOf(Throwable::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        model._adData.value = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(
                arrayOf(respCode, errMsg),
                this,
                changeQuickRedirect,
                false,
                6099,
                arrayOf(Int::class.javaPrimitiveType, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        model._adData.value = null
    }

    /**
     * Two PatchProxy checks run in turn, one under the Any signature (6101) and one under
     * AdvertisementGroupVo (6098). Either can end the call before the response is published.
     */
    override fun onSuccess(data: AdvertisementGroupVo?) {
        if (PatchProxy.proxy(
                arrayOf(data), this, changeQuickRedirect, false, 6101,
                arrayOf(Any::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        val response = data
        if (PatchProxy.proxy(
                arrayOf(response), this, changeQuickRedirect, false, 6098,
                arrayOf(AdvertisementGroupVo::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        model._adData.value = response
    }

    companion object{
        /**
         * Static slot passed to every PatchProxy.proxy call in this class; it starts null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Holds the advertisement group for a person screen: code posts through advertisementGroupEvent,
 * while observers get the same object through advertisementGroupLiveData, typed as plain LiveData.
 */
package com.ralsavex.zennolio.business.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent

class PersonViewModel : ViewModel() {
    @JvmField
    val advertisementGroupEvent: SingleLiveEvent<AdvertisementGroupVo> = SingleLiveEvent()

    /**
     * Same instance as the event field, not a copy.
     */
    @JvmField
    val advertisementGroupLiveData: LiveData<AdvertisementGroupVo> = advertisementGroupEvent

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }
}

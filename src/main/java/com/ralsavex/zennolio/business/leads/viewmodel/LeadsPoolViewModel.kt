/*
 * Backs the pool page with two independent CluePoolApi requests. getInfoData and getBusinessData
 * each enqueue a call whose callback in this package writes the matching internal LiveData, which
 * observers see through a read-only view. Each call takes a LifecycleOwner and passes it to that
 * callback.
 */
package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ralsavex.zennolio.business.leads.vo.LeadsPoolBusinessVo
import com.ralsavex.zennolio.business.leads.vo.LeadsPoolInfoVo
import leads.api.CluePoolApi
import app.callback2.ZZCallHolder

class LeadsPoolViewModel : ViewModel() {
    // Written by the request callbacks in this package
    internal val _infoData = MutableLiveData<LeadsPoolInfoVo>()
    val infoData: LiveData<LeadsPoolInfoVo> = _infoData

    internal val _businessData = MutableLiveData<LeadsPoolBusinessVo>()
    /**
     * Only changed values are forwarded, so a repeated equal response does not notify observers,
     * while infoData has no such filter.
     */
    val businessData: LiveData<LeadsPoolBusinessVo> = Transformations.distinctUntilChanged(_businessData)

    fun getInfoData(lifecycleOwner: LifecycleOwner) {
        ZZCallHolder.getClient4ZZ(CluePoolApi::class.java)
            .getClueHallStateCount()
            .enqueue(LeadsPoolInfoCallback(lifecycleOwner, this))
    }

    fun getBusinessData(lifecycleOwner: LifecycleOwner) {
        ZZCallHolder.getClient4ZZ(CluePoolApi::class.java)
            .getClueHallBusinessState()
            .enqueue(LeadsPoolBusinessCallback(lifecycleOwner, this))
    }
}

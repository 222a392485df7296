/*
 * Loads two independent pieces of the grab page. getImageData and getDealData each enqueue a
 * ClueHallApi request whose callback in this package writes the matching internal LiveData. The
 * screen observes that data through the public read-only view, and the two requests may be started
 * in any order and complete separately.
 */
package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ralsavex.zennolio.business.leads.vo.LeadsGrabDealVo
import com.ralsavex.zennolio.business.leads.vo.LeadsGrabImageGroupVo
import leads.api.ClueHallApi
import app.callback2.ZZCallHolder

class LeadsGrabViewModel: ViewModel() {
    // Written by the request callbacks in this package
    internal val _imageGroup = MutableLiveData<LeadsGrabImageGroupVo>()
    /**
     * A new response equal to the previous one is not re-emitted.
     */
    val imageGroup: LiveData<LeadsGrabImageGroupVo> = Transformations.distinctUntilChanged(_imageGroup)

    internal val _dealData = MutableLiveData<LeadsGrabDealVo>()
    val dealData: LiveData<LeadsGrabDealVo> = _dealData

    fun getImageData(lifecycleOwner: LifecycleOwner) {
        ZZCallHolder.getClient4ZZ(ClueHallApi::class.java)
            .getClueHallTopInfo()
            .enqueue(LeadsGrabImageCallback(lifecycleOwner, this))
    }

    fun getDealData(lifecycleOwner: LifecycleOwner) {
        ZZCallHolder.getClient4ZZ(ClueHallApi::class.java)
            .getClueHallCountInfo()
            .enqueue(LeadsGrabDealCallback(lifecycleOwner, this))
    }
}

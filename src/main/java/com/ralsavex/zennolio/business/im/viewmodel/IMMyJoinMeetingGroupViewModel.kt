package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import leads.api.TradeGroupApi
import app.callback2.ZZCallHolder

class IMMyJoinMeetingGroupViewModel : ViewModel() {
    internal val _joinedNum = SingleLiveEvent<Int>()
    val joinedNum: SingleLiveEvent<Int>
        get() = _joinedNum

    fun getJoinedList(lifecycleOwner: LifecycleOwner) {
        val hashMap = LinkedHashMap<String, Any>()
        hashMap["operateType"] = "2"
        hashMap["pageNum"] = 1
        hashMap["pageSize"] = 50
        ZZCallHolder.createService(TradeGroupApi::class.java)
            .getHomePageTradeGroupList(ZZRequestVo(hashMap)).enqueue(
                JoinedGroupCountCallback(lifecycleOwner, this))
    }
}

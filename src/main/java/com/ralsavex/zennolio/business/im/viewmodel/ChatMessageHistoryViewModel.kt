package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralsavex.zennolio.business.im.vo.ChatMessageHistoryVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import im.api.ChatHistoryApi
import app.callback2.ZZCallHolder

class ChatMessageHistoryViewModel : ViewModel() {

    internal val _dataList = MutableLiveData<List<ChatMessageHistoryVo>>()
    val dataList: LiveData<List<ChatMessageHistoryVo>>
        get() = _dataList

    fun getDataList(lifecycleOwner: LifecycleOwner, chatId: String) {
        val hashMap = LinkedHashMap<String, Any>()
        hashMap["groupId"] = chatId
        ZZCallHolder.createService(ChatHistoryApi::class.java)
            .getGroupChatMsgContentForNotMember(ZZRequestVo(hashMap)).enqueue(
                ChatHistoryCallback(lifecycleOwner, this))
    }

}

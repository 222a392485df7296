package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralsavex.zennolio.business.im.vo.MessageCountVo
import com.ralsavex.zennolio.common.config.ConsultantConfigVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import im.api.ChatMessageApi
import app.config.callback.LoginInfoService
import i.d0.i.h0.g.network.HttpClientProvider
import app.service.ServiceFactory
import app.service.config.ServiceFactoryConfig
import app.callback2.ZZCallAdapterFactory
import app.callback2.ZZCallHolder

class IMViewModel : ViewModel() {

    private val _messageCount = MutableLiveData<MessageCountVo>()
    val messageCount: MutableLiveData<MessageCountVo>
        get() = _messageCount

    internal val _messageClear = MutableLiveData<Boolean>()
    val messageClear: MutableLiveData<Boolean>
        get() = _messageClear

    internal val _actionAccountManager = MutableLiveData<ComponentResource<ConsultantConfigVo>>()
    val accountManager: MutableLiveData<ComponentResource<ConsultantConfigVo>>
        get() = _actionAccountManager

    private val _leadsMessageCount = MutableLiveData<Long>()
    val leadsMessageCount: MutableLiveData<Long>
        get() = _leadsMessageCount

    fun clearMessage(lifecycleOwner: LifecycleOwner) {
        if (!LoginInfoService.getInstance().isLoggedIn()) {
            _messageClear.value = true
            return
        }
        ZZCallHolder.createService(ChatMessageApi::class.java).clearMessageCount()
            .enqueue(ClearMessageCallback(lifecycleOwner, this))
    }

    fun getMessageCountList(lifecycleOwner: LifecycleOwner) {
        if (!LoginInfoService.getInstance().isLoggedIn()) {
            return
        }
        ZZCallHolder.createService(ChatMessageApi::class.java).getMessageCountList()
            .enqueue(MessageCountCallback(lifecycleOwner, this))
    }

    /**
     * 更新线索聊天的未读消息数量
     */
    fun postMessageCount(count: Long) {
        _leadsMessageCount.value = count
    }

    fun getAccountManager(lifecycleOwner: LifecycleOwner) {
        // 配置接口使用单独的域名，需单独构建 ServiceFactory
        ServiceFactory.create(
            ServiceFactoryConfig.ServiceFactoryConfigBuilder("https://feconf.shop.example")
                .addFactory(ZZCallAdapterFactory.create())
                .apply { client = HttpClientProvider.getClient() }
                .build()
        ).createService(ChatMessageApi::class.java).getConsultantConfig()
            .enqueue(AccountManagerCallback(lifecycleOwner, this))
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(IMViewModel::class.java)) {
                return IMViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

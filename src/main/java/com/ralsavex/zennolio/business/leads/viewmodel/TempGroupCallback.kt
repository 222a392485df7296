package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import app.ui.strings.HideConversationsCallback
import app.ui.strings.ImSessionManager
import com.tencent.imsdk.v2.V2TIMManager
import com.ralsavex.zennolio.business.selling.vo.TempGroupIds
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 *
 * @description 获取暂时组会话
 */
class TempGroupCallback(owner: LifecycleOwner) : ZZCallback<TempGroupIds>(owner) {
    /**
     * Hides the temp group sessions the server lists.
     */
    override fun onSuccess(o: TempGroupIds?) {
        o ?: return
        (o as TempGroupIds?)?.tempGroupIds?.run {
            val tempIds = ArrayList<String>()
            this.forEach {
                // Server ids get the "group_" prefix that the session ids checked here use.
                tempIds.add("group_$it")
            }
            // Sessions already in chatIds are kept visible and unread.
            val ids = tempIds.filter {
                !ImSessionManager.chatIds.contains(it)
            }
            val conversationManager = V2TIMManager.getConversationManager()
            // 自定义会话标记位（1L shl 33）
            conversationManager.markConversation(ids, 8589934592L, false, HideConversationsCallback(tempIds))
            ids.forEach {
                ImSessionManager.clearUnreadCount(it)
            }
        }
    }

    override fun onError(throwable: Throwable) {

    }

    override fun onFail(respCode: Int, errMsg: String?) {

    }

}

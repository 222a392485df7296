package com.ralsavex.zennolio.im

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.leads.grab.GroupConversationStore

/**
 * IM 未读数
 */
object ImUnreadMsgCountManager {

    /**
     * 已加入群聊的未读消息总数，随群会话列表更新；未读数为空的会话记为 0
     */
    val joinedUnreadCountLive: LiveData<Int> = GroupConversationStore.conversations.map { list ->
        list.sumOf { it.unreadCount ?: 0 }
    }
}

/*
 * Recomputes a quick-access card's unread count by adding up the unread counts of the card's group
 * conversations. It then publishes a copy of the card with that total through HeroClueLiveDataHub.
 * Groups are looked up one after another, and each lookup suspends until the conversation store
 * answers, so the caller must run it in a coroutine.
 */
package com.ralsavex.zennolio.business.clue.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.callback.DataItem
import app.conversation.vo.IMConversationVo
import app.leads.grab.GroupConversationStore
import app.upload.callback.TypedResultListener
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccessInfoVo
import kotlinx.coroutines.suspendCancellableCoroutine
import zennolio.clue.livedata.HeroClueLiveDataHub
import kotlin.coroutines.resume

/**
 * 快捷入口卡片的未读数：把卡片所属各群会话的未读数相加，结果经 [HeroClueLiveDataHub.quickAccessDetail] 发给卡片
 */
class HeroClueUnReadViewModel : ViewModel() {

    /**
     * 只处理快捷入口数据；没有所属群时不更新。页面已不在前台时结果丢弃。
     */
    suspend fun refreshUnreadCount(owner: LifecycleOwner, data: DataItem?) {
        val vo = data as? HeroClueQuickAccessInfoVo ?: return
        // Blank and repeated ids are dropped, so [a, a, b] is summed as a + b.
        val groupIds = vo.groupIdList.orEmpty().filter { it.isNotBlank() }.distinct()
        if (groupIds.isEmpty()) return
        var total = 0
        for (groupId in groupIds) {
            // A failed lookup, or a missing conversation, adds 0 instead of ending the sum.
            total += loadConversation(groupId)?.unreadCount ?: 0
        }
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        HeroClueLiveDataHub.quickAccessDetailEvent.value = vo.copy(unReadNum = total)
    }

    /**
     * 取一个群的会话；取不到按没有会话算
     */
    private suspend fun loadConversation(groupId: String): IMConversationVo? =
        suspendCancellableCoroutine { continuation ->
            GroupConversationStore.loadGroupConversation(groupId, object : TypedResultListener<IMConversationVo?> {
                override fun onSuccess(value: IMConversationVo?) {
                    if (continuation.isActive) continuation.resume(value)
                }

                override fun onError(code: Int, desc: String?) {
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        }
}

/*
 * Takes the conversation lookup for one lead, copies its unread count onto that lead and posts the
 * lead through the model's unread LiveData. Errors are ignored, and a null result posts nothing.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import app.upload.callback.TypedResultListener
import app.conversation.vo.IMConversationVo

class ClueUnreadCallback(val leads: LeadsVo, val model: MineClueViewModel) : TypedResultListener<Any?> {

    override fun onError(code: Int, desc: String?) {}

    override fun onSuccess(data: Any?) {
        (data as IMConversationVo?)?.let {
            leads.unreadCount = it.unreadCount
            model._unReadNum.value = leads
        }
    }
}

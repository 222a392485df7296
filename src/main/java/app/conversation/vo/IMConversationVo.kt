/*
 * Maps an SDK conversation to a value object with its ID, unread count and the ID minus its type
 * marker.
 */
package app.conversation.vo

import com.tencent.imsdk.v2.V2TIMConversation

data class IMConversationVo(
    val id: String?,
    val conversationID: String?,
    val unreadCount: Int?,
) {
    companion object {
        fun fromConversation(conversation: V2TIMConversation?): IMConversationVo? {
            if (conversation == null) return null
            val conversationID = conversation.conversationID
            // Every occurrence is removed, not only a prefix: "c2c_42" gives "42", "group_7" gives
            // "7". A null ID on a non-null conversation throws here.
            val id = conversationID!!.replace("c2c_", "")
                .replace("group_", "")
            return IMConversationVo(
                id = id,
                conversationID = conversationID,
                unreadCount = conversation.unreadCount
            )
        }
    }
}

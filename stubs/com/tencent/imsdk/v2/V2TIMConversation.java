/* Stand-in for com.tencent.imsdk.v2.V2TIMConversation of the Tencent IM SDK: one conversation ("c2c_" or "group_" followed by the peer's id). */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private final String conversationID;
    private int unreadCount;

    public V2TIMConversation(String conversationID) {
        this.conversationID = conversationID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}

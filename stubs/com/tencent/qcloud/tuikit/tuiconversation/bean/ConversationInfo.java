/* Stand-in for com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo of Tencent TUIKit: one row of the conversation list. */
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import java.io.Serializable;

/**
 * Only these five fields are kept, whereas the TUIKit conversation bean also holds the title,
 * icons and last message.
 */
public class ConversationInfo implements Serializable {
    private String id;
    private String conversationId;
    private String groupType;
    private boolean group;
    private int unRead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}

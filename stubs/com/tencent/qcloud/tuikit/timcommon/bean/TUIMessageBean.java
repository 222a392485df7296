/* Stand-in for com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean of Tencent TUIKit: a chat message as the UI sees it, built over an IM message. */
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;
import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private transient V2TIMMessage v2TIMMessage;
    private String id;
    private long messageTime;
    private String extra = "";
    private int status = MSG_STATUS_NORMAL;

    /** Send states as TUIKit numbers them. */
    public static final int MSG_STATUS_NORMAL = 0;
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
        if (message != null) {
            id = message.getMsgID();
            messageTime = message.getTimestamp();
        }
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return id;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public boolean isSelf() {
        return v2TIMMessage == null || v2TIMMessage.isSelf();
    }

    public String getSender() {
        return v2TIMMessage != null ? v2TIMMessage.getSender() : null;
    }

    public String getUserId() {
        return v2TIMMessage != null ? v2TIMMessage.getUserID() : null;
    }

    public String getGroupId() {
        return v2TIMMessage != null ? v2TIMMessage.getGroupID() : null;
    }

    public boolean isGroup() {
        return getGroupId() != null && !getGroupId().isEmpty();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String onGetDisplayString() {
        return extra;
    }

    public abstract void onProcessMessage(V2TIMMessage message);

    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return null;
    }
}

/* Stand-in for com.tencent.imsdk.v2.V2TIMConversationListener of the Tencent IM SDK: conversation sync callbacks. */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onSyncServerStart() {
    }

    public void onSyncServerFinish() {
    }

    public void onSyncServerFailed() {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}

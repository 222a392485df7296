/* Stand-in for com.tencent.imsdk.v2.V2TIMConversationManager of the Tencent IM SDK: keeps the conversation listeners. */
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }
}

/* Stand-in for com.tencent.imsdk.v2.V2TIMConversationManager of the Tencent IM SDK: keeps the conversation listeners and the marks set on conversations, on this device only. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Mark bits of each conversation id. */
    final Map<String, Long> marks = new ConcurrentHashMap<>();

    /**
     * Sets (enableMark) or clears the bits of markType on each conversation and answers one result
     * per id: code 0, or 6017 (invalid parameter) for an empty id.
     */
    public void markConversation(List<String> conversationIDList, long markType, boolean enableMark,
                                 V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        if (conversationIDList != null) {
            for (String id : conversationIDList) {
                if (id == null || id.isEmpty()) {
                    results.add(new V2TIMConversationOperationResult(id, 6017, "invalid conversationID"));
                    continue;
                }
                long old = marks.containsKey(id) ? marks.get(id) : 0L;
                marks.put(id, enableMark ? (old | markType) : (old & ~markType));
                results.add(new V2TIMConversationOperationResult(id, 0, ""));
            }
        }
        if (callback != null) callback.onSuccess(results);
    }
}

/* Stand-in for com.tencent.imsdk.v2.V2TIMMessageManager of the Tencent IM SDK: sends and keeps messages as the IM server would, per conversation (two users' one-to-one chat, or a group), in this process only. */
package com.tencent.imsdk.v2;

import com.tencent.qcloud.tuicore.TUILogin;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    /** The SDK's error code of a call made while no user is logged in. */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private final Map<String, List<V2TIMMessage>> conversations = new ConcurrentHashMap<>();

    /**
     * Sends the message from the logged-in user to the receiver (one-to-one) or to the group, and
     * keeps it in that conversation; the callback answers the message as sent.
     */
    public void sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        String self = TUILogin.getLoginUser();
        if (self == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        message.setSender(self);
        message.setUserID(receiver);
        message.setGroupID(groupID);
        String key = groupID != null && !groupID.isEmpty() ? "group_" + groupID : c2cKey(self, receiver);
        conversations.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(message);
        callback.onSuccess(message);
    }

    /** The messages of the logged-in user's one-to-one chat with the user, oldest first. */
    public void getC2CHistoryMessageList(String userID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(c2cKey(TUILogin.getLoginUser(), userID), callback);
    }

    /** The messages of the group, oldest first. */
    public void getGroupHistoryMessageList(String groupID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, callback);
    }

    private void history(String key, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = TUILogin.getLoginUser();
        if (self == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> kept = conversations.get(key);
        List<V2TIMMessage> result = new ArrayList<>();
        if (kept != null) {
            for (V2TIMMessage message : kept) {
                message.setSelf(self.equals(message.getSender()));
                result.add(message);
            }
        }
        callback.onSuccess(result);
    }

    /** One key for both users of a one-to-one chat. */
    private static String c2cKey(String a, String b) {
        return a != null && b != null && a.compareTo(b) > 0 ? "c2c_" + b + "|" + a : "c2c_" + a + "|" + b;
    }
}

/* Stand-in for com.tencent.imsdk.v2.V2TIMManager of the Tencent IM SDK: no IM server is reached here; profiles are answered from what this process stored, messages are kept by its message manager. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private final Map<String, V2TIMUserFullInfo> users = new ConcurrentHashMap<>();
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    /** 1: logged in, 3: logged out (the SDK's V2TIM_STATUS_LOGINED / V2TIM_STATUS_LOGOUT), as TUILogin of this process stands. */
    public int getLoginStatus() {
        return com.tencent.qcloud.tuicore.TUILogin.isUserLogined() ? 1 : 3;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void setSelfInfo(V2TIMUserFullInfo info) {
        if (info != null && info.getUserID() != null) users.put(info.getUserID(), info);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) {
                V2TIMUserFullInfo info = id == null ? null : users.get(id);
                if (info != null) result.add(info);
            }
        }
        if (callback != null) callback.onSuccess(result);
    }

    /** No IM server here: no status is known, so the answer is an empty list. */
    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        if (callback != null) callback.onSuccess(new ArrayList<V2TIMUserStatus>());
    }

    /** No IM server here: nothing is subscribed, so no status change is ever pushed. */
    public void subscribeUserStatus(List<String> userIDList, V2TIMCallback callback) {
        if (callback != null) callback.onError(6013, "IM SDK stand-in: no IM server");
    }

    public void unsubscribeUserStatus(List<String> userIDList, V2TIMCallback callback) {
        if (callback != null) callback.onSuccess();
    }
}

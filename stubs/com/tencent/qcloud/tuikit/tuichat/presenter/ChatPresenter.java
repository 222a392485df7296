/* Stand-in for com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter of Tencent TUIKit: the message list of an open chat, loaded from and sent through the IM SDK's message manager. */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import chat.presenter.tasks.AddMessageTask;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import java.util.ArrayList;
import java.util.List;

public class ChatPresenter {
    /** Read and changed on the main thread only. */
    public final List<TUIMessageBean> loadedMessageInfoList = new ArrayList<>();
    private ChatInfo chatInfo = new ChatInfo();
    private RecyclerView.Adapter<?> adapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setMessageListAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /** True when a message with the same id is already listed. */
    public boolean checkExist(TUIMessageBean message) {
        if (message == null || message.getId() == null) {
            return false;
        }
        for (TUIMessageBean loaded : loadedMessageInfoList) {
            if (message.getId().equals(loaded.getId())) {
                return true;
            }
        }
        return false;
    }

    /** Tells the list's adapter that its data changed (type and count as TUIKit passes them). */
    public void updateAdapter(int type, int value) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Lists the messages that the chat's conversation holds. */
    public void loadMessages() {
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage message : messages) {
                    mainHandler.post(new AddMessageTask(ChatPresenter.this, ChatMessageBuilder.buildMessage(message)));
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (chatInfo.getType() == ChatInfo.TYPE_GROUP) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), callback);
        }
    }

    /**
     * Lists the message as sending, sends it to the chat through the IM SDK and then shows it as
     * sent or failed; the callback gets the result.
     */
    public void sendMessage(TUIMessageBean message, boolean retry, boolean isTop, IUIKitCallback<TUIMessageBean> callback) {
        if (message == null) {
            return;
        }
        message.setStatus(TUIMessageBean.MSG_STATUS_SENDING);
        mainHandler.post(new AddMessageTask(this, message));
        boolean group = chatInfo.getType() == ChatInfo.TYPE_GROUP;
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), group ? null : chatInfo.getId(),
                group ? chatInfo.getId() : null, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        mainHandler.post(() -> {
                            message.setStatus(TUIMessageBean.MSG_STATUS_SEND_SUCCESS);
                            updateAdapter(4, 1);
                            if (callback != null) callback.onSuccess(message);
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        mainHandler.post(() -> {
                            message.setStatus(TUIMessageBean.MSG_STATUS_SEND_FAIL);
                            updateAdapter(4, 1);
                            if (callback != null) callback.onError("TUIChat", code, desc);
                        });
                    }
                });
    }
}

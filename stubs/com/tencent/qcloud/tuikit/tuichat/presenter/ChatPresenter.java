/* Stand-in for com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter of Tencent TUIKit: the message list of an open chat and its sending. No IM server is reachable from this host: a sent message is listed, then reported failed. */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import java.util.ArrayList;
import java.util.List;

public class ChatPresenter {
    /** Error code of a send that no IM server answered. */
    public static final int ERR_NO_SERVER = 6014;

    public final List<TUIMessageBean> loadedMessageInfoList = new ArrayList<>();
    private ChatInfo chatInfo = new ChatInfo();
    private RecyclerView.Adapter<?> adapter;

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

    /**
     * Lists the message (once) and reports the send failed with {@link #ERR_NO_SERVER}: there is
     * no IM server to deliver it to.
     */
    public void sendMessage(TUIMessageBean message, boolean retry, boolean isTop, IUIKitCallback<TUIMessageBean> callback) {
        if (message == null) {
            return;
        }
        if (!checkExist(message)) {
            loadedMessageInfoList.add(message);
            updateAdapter(8, 1);
        }
        if (callback != null) {
            callback.onError("TUIChat", ERR_NO_SERVER, "no IM server reachable");
        }
    }
}

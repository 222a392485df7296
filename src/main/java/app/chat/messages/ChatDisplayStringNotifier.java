/*
 * Broadcasts a display-string update for one message. When run, it puts the conversation ID and
 * the message bean into a map and sends that map through the core event bus under the
 * ChatMessageDisplayString key with the ChatMessageDisplayStringUpdate sub-key.
 */
package app.chat.messages;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.HashMap;

public final class ChatDisplayStringNotifier implements Runnable {
    public final String conversationId;
    public final TUIMessageBean messageBean;

    public ChatDisplayStringNotifier(String conversationId, TUIMessageBean messageBean) {

        this.conversationId = conversationId;
        this.messageBean = messageBean;
    }

    @Override
    public final void run() {
        // A new map is built on every run, so each notification carries its own payload.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ChatMessageDisplayConversationID", this.conversationId);
        map.put("ChatMessageDisplayStringMessageBean", this.messageBean);
        TUICore.notifyEvent("ChatMessageDisplayString", "ChatMessageDisplayStringUpdate", map);
    }
}

/* Stand-in for com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder of Tencent TUIKit: builds outgoing messages over a new IM message, and the list's messages over kept ones. */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8));
        elem.setDescription(description);
        elem.setExtension(extension);
        V2TIMMessage message = new V2TIMMessage();
        message.setCustomElem(elem);
        BuiltMessageBean bean = new BuiltMessageBean();
        bean.setCommonAttribute(message);
        bean.setExtra(description);
        return bean;
    }

    public static TUIMessageBean buildTextMessage(String text) {
        return buildCustomMessage(text, text, null);
    }

    /** The message as the chat list shows it, read from a message that the IM SDK kept. */
    public static TUIMessageBean buildMessage(V2TIMMessage message) {
        BuiltMessageBean bean = new BuiltMessageBean();
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    static class BuiltMessageBean extends TUIMessageBean {
        @Override
        public void onProcessMessage(V2TIMMessage message) {
            V2TIMCustomElem elem = message != null ? message.getCustomElem() : null;
            setExtra(elem != null && elem.getDescription() != null ? elem.getDescription() : "");
        }
    }
}

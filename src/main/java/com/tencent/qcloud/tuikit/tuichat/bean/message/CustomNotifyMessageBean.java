/*
 * Chat message bean for custom notification messages. onProcessMessage decodes the custom
 * element's bytes as JSON into a CustomNotifyMessage and mirrors its content into the base bean's
 * extra. The getters read the parsed payload; when none was parsed, they fall back to empty
 * strings, or to the extra for the display text. Quoted replies to this message use
 * CustomLinkReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomNotifyMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomNotifyMessageBean extends TUIMessageBean {
    /**
     * Null until onProcessMessage parses a payload. It stays null if the data is empty or fails to
     * parse.
     */
    private CustomNotifyMessage customServiceMessage;

    public String getContent() {
        if (customServiceMessage != null) {
            return customServiceMessage.content;
        }
        return "";
    }

    public String getMsgSendTime() {
        if (customServiceMessage != null) {
            return customServiceMessage.msgSendTime;
        }
        return "";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }

    /**
     * Falls back to the extra, which onProcessMessage sets to "" when nothing was parsed, so the
     * display string is then empty.
     */
    public String getText() {
        if (customServiceMessage != null) {
            return customServiceMessage.content;
        }
        return getExtra();
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
        final String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                customServiceMessage = gson.fromJson(data, CustomNotifyMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        // This runs even after a failed parse, so the extra is set in both cases: to the content
        // on success, otherwise to "".
        if (customServiceMessage != null) {
            setExtra(customServiceMessage.content);
        } else {
            setExtra("");
        }
    }
}

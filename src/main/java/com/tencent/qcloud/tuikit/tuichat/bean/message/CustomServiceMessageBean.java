/*
 * Chat message bean for custom service messages that carry a cover image, title, content, send
 * time and jump link. onProcessMessage decodes the custom element's bytes as JSON into a
 * CustomServiceMessage and stores its title as the base bean's extra. Each getter reads the parsed
 * payload and returns "" when none was parsed. onGetDisplayString shows the title, not the
 * content, and quoted replies use CustomLinkReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomServiceMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomServiceMessageBean extends TUIMessageBean {
    /**
     * Set only by a successful parse in onProcessMessage and null otherwise, which is why every
     * getter checks it first.
     */
    private CustomServiceMessage customServiceMessage;

    public String getContent() {
        if (customServiceMessage != null) {
            return customServiceMessage.content;
        }
        return "";
    }

    public String getCover() {
        if (customServiceMessage != null) {
            return customServiceMessage.coverUrl;
        }
        return "";
    }

    public String getLink() {
        if (customServiceMessage != null) {
            return customServiceMessage.jumpUrl;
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
     * Returns the title when a payload was parsed, otherwise the extra. For example, a payload
     * {"title":"Offer","content":"Details"} is displayed as "Offer".
     */
    public String getText() {
        if (customServiceMessage != null) {
            return customServiceMessage.title;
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
                customServiceMessage = gson.fromJson(data, CustomServiceMessage.class);
            } catch (Exception e) {
                // A parse failure is logged and swallowed, leaving the payload null, so the next
                // step clears the extra.
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        // The extra mirrors the title on success and is set to "" otherwise, so onGetDisplayString
        // still has a value when parsing failed.
        if (customServiceMessage != null) {
            setExtra(customServiceMessage.title);
        } else {
            setExtra("");
        }
    }
}

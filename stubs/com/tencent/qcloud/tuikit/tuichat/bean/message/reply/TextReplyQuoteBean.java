/* Stand-in for com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean of Tencent TUIKit: a quote shown as text. */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

public class TextReplyQuoteBean extends TUIReplyQuoteBean<TUIMessageBean> {
    private String text;

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        super.onProcessReplyQuoteBean(messageBean);
        text = messageBean != null ? messageBean.onGetDisplayString() : null;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

/* Stand-in for com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean of Tencent TUIKit: what a reply shows of the message it quotes. */
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

public abstract class TUIReplyQuoteBean<T extends TUIMessageBean> implements Serializable {
    protected T messageBean;

    public void onProcessReplyQuoteBean(T messageBean) {
        this.messageBean = messageBean;
    }

    public T getMessageBean() {
        return messageBean;
    }
}

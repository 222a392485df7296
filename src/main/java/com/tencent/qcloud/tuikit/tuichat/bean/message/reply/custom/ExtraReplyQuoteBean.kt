/*
 * Builds a reply quote whose text is the quoted message's extra string, the description
 * BaseMessageBean stores there.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.custom

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean

class ExtraReplyQuoteBean : TextReplyQuoteBean() {
    public override fun onProcessReplyQuoteBean(messageBean: TUIMessageBean) {
        text = messageBean.extra
    }
}

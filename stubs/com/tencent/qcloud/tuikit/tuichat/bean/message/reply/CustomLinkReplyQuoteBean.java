/* Stand-in for com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean of Tencent TUIKit: a quote of a link message, shown as its text. */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public class CustomLinkReplyQuoteBean extends TextReplyQuoteBean {
}

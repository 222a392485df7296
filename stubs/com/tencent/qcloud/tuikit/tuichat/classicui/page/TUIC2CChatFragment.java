/* Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment of Tencent TUIKit: the one-to-one chat page. */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

public class TUIC2CChatFragment extends TUIBaseChatFragment {
}

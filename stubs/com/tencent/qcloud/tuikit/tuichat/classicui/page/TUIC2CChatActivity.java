/* Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity of Tencent TUIKit: the one-to-one chat page. */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

public class TUIC2CChatActivity extends TUIBaseChatActivity {
    @Override
    protected TUIBaseChatFragment createChatFragment() {
        return new TUIC2CChatFragment();
    }

    @Override
    protected int chatType() {
        return 1;
    }
}

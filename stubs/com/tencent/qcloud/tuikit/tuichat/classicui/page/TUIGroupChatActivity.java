/* Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity of Tencent TUIKit: the group chat page. */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

public class TUIGroupChatActivity extends TUIBaseChatActivity {
    @Override
    protected TUIBaseChatFragment createChatFragment() {
        return new TUIGroupChatFragment();
    }

    @Override
    protected int chatType() {
        return 2;
    }
}

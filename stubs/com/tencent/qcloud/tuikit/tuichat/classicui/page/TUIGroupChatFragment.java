/* Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment of Tencent TUIKit: the group chat page. */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

public class TUIGroupChatFragment extends TUIBaseChatFragment {
}

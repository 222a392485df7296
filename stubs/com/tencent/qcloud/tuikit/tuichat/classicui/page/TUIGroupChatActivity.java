/* Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity of Tencent TUIKit: the group chat page, shown plainly. */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import com.tencent.qcloud.tuikit.timcommon.classicui.TUIStandInActivity;

public class TUIGroupChatActivity extends TUIStandInActivity {
    @Override
    protected String pageTitle() {
        return "group chat";
    }
}

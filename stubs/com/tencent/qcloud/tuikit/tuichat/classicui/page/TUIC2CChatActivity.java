/* Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity of Tencent TUIKit: the chat page, shown plainly. */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import com.tencent.qcloud.tuikit.timcommon.classicui.TUIStandInActivity;

public class TUIC2CChatActivity extends TUIStandInActivity {
    @Override
    protected String pageTitle() {
        return "chat";
    }
}

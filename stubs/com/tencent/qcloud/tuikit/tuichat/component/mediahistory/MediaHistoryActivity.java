/* Stand-in for com.tencent.qcloud.tuikit.tuichat.component.mediahistory.MediaHistoryActivity of Tencent TUIKit: the media history page, shown plainly. */
package com.tencent.qcloud.tuikit.tuichat.component.mediahistory;

import com.tencent.qcloud.tuikit.timcommon.classicui.TUIStandInActivity;

public class MediaHistoryActivity extends TUIStandInActivity {
    @Override
    protected String pageTitle() {
        return "media history";
    }
}

/* Stand-in for com.tencent.qcloud.tuikit.tuisearch.classicui.page.SearchGroupMoreMsgListActivity of Tencent TUIKit: the search in conversation page, shown plainly. */
package com.tencent.qcloud.tuikit.tuisearch.classicui.page;

import com.tencent.qcloud.tuikit.timcommon.classicui.TUIStandInActivity;

public class SearchGroupMoreMsgListActivity extends TUIStandInActivity {
    @Override
    protected String pageTitle() {
        return "search in conversation";
    }
}

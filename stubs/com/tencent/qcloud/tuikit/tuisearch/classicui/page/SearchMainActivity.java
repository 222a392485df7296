/* Stand-in for com.tencent.qcloud.tuikit.tuisearch.classicui.page.SearchMainActivity of Tencent TUIKit: the search page, shown plainly. */
package com.tencent.qcloud.tuikit.tuisearch.classicui.page;

import com.tencent.qcloud.tuikit.timcommon.classicui.TUIStandInActivity;

public class SearchMainActivity extends TUIStandInActivity {
    @Override
    protected String pageTitle() {
        return "search";
    }
}

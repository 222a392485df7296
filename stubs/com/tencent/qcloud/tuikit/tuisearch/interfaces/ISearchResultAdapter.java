/* Stand-in for com.tencent.qcloud.tuikit.tuisearch.interfaces.ISearchResultAdapter of Tencent TUIKit: a list that shows search hits. */
package com.tencent.qcloud.tuikit.tuisearch.interfaces;

import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean;
import java.util.List;

public interface ISearchResultAdapter {
    void onDataSourceChanged(List<SearchDataBean> dataList, int type);

    void onTotalCountChanged(int totalCount);

    void onIsShowAllChanged(boolean isShowAll);
}

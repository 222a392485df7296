/* Stand-in for com.tencent.qcloud.tuikit.timcommon.interfaces.ICommonMessageAdapter of Tencent TUIKit. */
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public interface ICommonMessageAdapter {
    TUIMessageBean getItem(int position);
}

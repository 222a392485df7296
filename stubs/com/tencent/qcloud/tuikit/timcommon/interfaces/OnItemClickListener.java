/* Stand-in for com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener of Tencent TUIKit. */
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public interface OnItemClickListener {
    void onMessageClick(View view, TUIMessageBean messageBean);
}

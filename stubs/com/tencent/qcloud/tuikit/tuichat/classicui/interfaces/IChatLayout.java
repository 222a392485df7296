/* Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IChatLayout of Tencent TUIKit: the chat screen's layout that messages are sent through. */
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

import android.view.View;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public interface IChatLayout {
    View getInputLayout();

    void sendMessage(TUIMessageBean message, boolean retry);
}

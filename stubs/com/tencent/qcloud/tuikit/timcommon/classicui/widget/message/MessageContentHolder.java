/* Stand-in for com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder of Tencent TUIKit: a chat row whose content part each kind of message lays out. */
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.View;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder<T extends TUIMessageBean> extends MessageBaseHolder<T> {
    public MessageContentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(T msg, int position) {
        super.layoutViews(msg, position);
        layoutVariableViews(msg, position);
    }

    public abstract void layoutVariableViews(T msg, int position);
}

/* Stand-in for com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder of Tencent TUIKit: a chat row; its variable layout is inflated into the row. */
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageBaseHolder<T extends TUIMessageBean> extends RecyclerView.ViewHolder {
    public String owner = "";
    protected T msg;
    protected int position;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        int layout = getVariableLayout();
        if (layout != 0 && itemView instanceof ViewGroup) {
            LayoutInflater.from(itemView.getContext()).inflate(layout, (ViewGroup) itemView, true);
        }
    }

    public abstract int getVariableLayout();

    public void layoutViews(T msg, int position) {
        this.msg = msg;
        this.position = position;
    }
}

/* Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter of Tencent TUIKit: the chat's message rows, each the text that its message shows (own messages at the end side, a failed send marked). */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.ICommonMessageAdapter;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ICommonMessageAdapter {
    private final List<TUIMessageBean> messages;

    public MessageAdapter(List<TUIMessageBean> messages) {
        this.messages = messages;
    }

    @Override
    public TUIMessageBean getItem(int position) {
        return messages.get(position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TUIMessageBean message = messages.get(position);
        TextView row = (TextView) holder.itemView;
        row.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
        String text = message.onGetDisplayString();
        row.setText(message.getStatus() == TUIMessageBean.MSG_STATUS_SEND_FAIL ? text + "（发送失败）" : text);
    }
}

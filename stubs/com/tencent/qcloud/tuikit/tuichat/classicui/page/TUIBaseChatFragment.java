/* Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment of Tencent TUIKit: the base of the chat pages, holding the page's ChatView and the chat's presenter. */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public class TUIBaseChatFragment extends Fragment {
    public ChatView chatView;
    protected final ChatPresenter presenter = new ChatPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatView = new ChatView(inflater.getContext());
        return chatView;
    }

    /**
     * The chat named by the page's arguments ("chatId" with "chatType" 1 one-to-one, 2 group, or a
     * link's "groupId") is shown with the messages its conversation holds.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ChatInfo chatInfo = new ChatInfo();
        String chatId = args.getString("chatId");
        // A link that names a group ("groupId") opens that group's chat, whichever page takes it.
        chatInfo.setType(chatId == null && args.getString("groupId") != null ? ChatInfo.TYPE_GROUP : args.getInt("chatType", ChatInfo.TYPE_C2C));
        chatInfo.setId(chatId != null ? chatId : args.getString("groupId"));
        presenter.setChatInfo(chatInfo);
        chatView.getTitleBar().setTitle(chatInfo.getId());
        chatView.setPresenter(presenter);
        presenter.loadMessages();
    }
}

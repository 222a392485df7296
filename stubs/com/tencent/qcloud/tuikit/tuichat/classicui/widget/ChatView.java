/* Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView of Tencent TUIKit: a chat page's view, its title bar above the message list and the input. */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import chat.presenter.tasks.SendMessagesTask;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ChatView extends LinearLayout {
    /** Sends run off the main thread, one batch after another. */
    private static final Executor SEND_EXECUTOR = Executors.newSingleThreadExecutor();

    private final TitleBarLayout titleBar;
    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;
    private ChatPresenter presenter;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageRecyclerView(context);
        addView(messageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        inputLayout = new InputView(context, this);
        addView(inputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The chat this view shows: its messages are listed, and the input sends through it. */
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        MessageAdapter adapter = new MessageAdapter(presenter.loadedMessageInfoList);
        messageLayout.setAdapter(adapter);
        presenter.setMessageListAdapter(adapter);
    }

    public void sendMessages(List messages) {
        if (presenter != null) {
            SEND_EXECUTOR.execute(new SendMessagesTask(presenter, messages));
        }
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }
}

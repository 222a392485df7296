/*
 * Sends a list of messages one after another through the presenter and sleeps after each send,
 * which blocks the calling thread for the whole loop.
 */
package chat.presenter.tasks;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import java.util.List;

public final class SendMessagesTask implements Runnable {
    public final ChatPresenter presenter;
    public final List messages;

    @Override
    public final void run() {
        ChatPresenter presenter = this.presenter;
        List messages = this.messages;
        // pause between consecutive sends, length depends on the chat type
        int delay = (presenter.getChatInfo().getType() == 1) ? 50 : 90;
        // For example, a type 1 chat with three messages sleeps 50 ms three times, 150 ms in all,
        // because a sleep also follows the last send.
        for (int index = 0; index < messages.size(); index++) {
            // Each element is cast, so a non-message element throws ClassCastException and ends
            // the loop.
            presenter.sendMessage((TUIMessageBean)messages.get(index), false, false, null);
            long sleepDelay = delay;
            try {
                Thread.sleep(sleepDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public SendMessagesTask(ChatPresenter presenter, List messages) {
        this.presenter = presenter;
        this.messages = messages;
    }
}

/*
 * Scrolls the meeting chat view's message list to the newest message through its presenter, and
 * does nothing while no presenter is set.
 */
package app.chat.meeting.callback;

import com.tencent.qcloud.tuikit.tuichat.classicui.page.meeting.MeetingChatView$27;

public final class ScrollToNewestRunnable implements Runnable {
    public final MeetingChatView$27 task;

    public ScrollToNewestRunnable(MeetingChatView$27 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.this$0.presenter != null) {
            task.this$0.presenter.scrollToNewestMessage();
        }
    }
}

/*
 * Performs one tick of a recording countdown. While the shared task's count is zero or more, it
 * shows the count followed by two single quotes, then lowers the count.
 */
package app.chat.meeting.callback;

import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.classicui.page.meeting.MeetingChatView;

import java.lang.ref.WeakReference;

public final class RecordCountDownRunnable implements Runnable {
    public final MeetingChatView.RecordCountDownTask countDownTask;

    public RecordCountDownRunnable(MeetingChatView.RecordCountDownTask recordCountDownTask) {
        this.countDownTask = recordCountDownTask;
    }

    @Override
    public final void run() {
        if (countDownTask.count >= 0) {
            WeakReference<TextView> textView = countDownTask.textView;
            // The view is held weakly; once it is gone, nothing is shown and the count stays as it
            // is. Example: count 3 shows "3''" and leaves 2.
            if (textView != null && textView.get() != null) {
                countDownTask.textView.get().setText(countDownTask.count + "''");
                countDownTask.count--;
            }
        }
    }
}

/* Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.meeting.MeetingChatView of the app's TUIKit chat (meeting group page): the chat view, with the countdown shown while a voice message is recorded. */
package com.tencent.qcloud.tuikit.tuichat.classicui.page.meeting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import java.lang.ref.WeakReference;

public class MeetingChatView extends ChatView {
    public MeetingChatView(Context context) {
        super(context);
    }

    public MeetingChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The seconds left of a recording and the text view that shows them. */
    public static class RecordCountDownTask {
        public int count;
        public WeakReference<TextView> textView;

        public RecordCountDownTask(TextView textView, int seconds) {
            this.textView = new WeakReference<>(textView);
            this.count = seconds;
        }
    }
}

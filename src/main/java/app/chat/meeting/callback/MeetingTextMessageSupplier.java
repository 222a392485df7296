/*
 * Holds a text string so that each get call builds a fresh text message from it and returns that
 * message as a one-element list.
 */
package app.chat.meeting.callback;

import androidx.core.util.Supplier;

import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.Collections;

public final class MeetingTextMessageSupplier implements Supplier {
    public final String text;

    public MeetingTextMessageSupplier(String text) {

        this.text = text;
    }

    @Override
    public final Object get() {
        // singletonList is immutable, so a caller cannot add further messages to the returned
        // list.
        return Collections.singletonList(ChatMessageBuilder.buildTextMessage(text));
    }
}

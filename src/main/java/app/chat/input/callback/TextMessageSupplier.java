/*
 * Holds a text string so that each get call builds a fresh text message from it and returns that
 * message as a one-element list.
 */
package app.chat.input.callback;

import androidx.core.util.Supplier;

import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.Collections;

public final class TextMessageSupplier implements Supplier {
    public final String text;

    public TextMessageSupplier(String text) {

        this.text = text;
    }

    @Override
    public final Object get() {
        // singletonList is immutable, so a caller cannot add further messages to the returned
        // list.
        return Collections.singletonList(ChatMessageBuilder.buildTextMessage(text));
    }
}

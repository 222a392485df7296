/* Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView of Tencent TUIKit: the chat page's text input and its send button. */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import app.chat.input.callback.TextMessageSupplier;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import java.util.List;

public class InputView extends LinearLayout {
    private final EditText textInput;

    public InputView(Context context, ChatView chatView) {
        super(context);
        textInput = new EditText(context);
        addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> {
            String text = textInput.getText().toString();
            if (text.trim().isEmpty()) {
                return;
            }
            textInput.setText("");
            chatView.sendMessages((List) new TextMessageSupplier(text).get());
        });
    }

    public EditText getInputText() {
        return textInput;
    }
}

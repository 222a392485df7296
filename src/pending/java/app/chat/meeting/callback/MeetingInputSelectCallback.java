/*
 * Receives the result of a member-selection screen for a meeting chat page. It passes the chosen
 * user IDs and name cards to the chat view's input layout to update the input text.
 */
package app.chat.meeting.callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tencent.qcloud.tuikit.tuichat.classicui.page.meeting.TUIMeetingBaseChatFragment$3;

import java.util.ArrayList;

public final class MeetingInputSelectCallback implements ActivityResultCallback {
    public final TUIMeetingBaseChatFragment$3 fragment;

    public MeetingInputSelectCallback(TUIMeetingBaseChatFragment$3 fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // A result with no data Intent leaves the input text unchanged.
        if (result.getData() != null) {
            // Each list comes from its own extra and is null if that extra is absent. The lists
            // are passed name cards first, then IDs.
            ArrayList<String> userIds = result.getData().getStringArrayListExtra("user_id_select");
            ArrayList<String> nameCards = result.getData().getStringArrayListExtra("user_namecard_select");
            fragment.this$0.chatView.getInputLayout().updateInputText(nameCards, userIds);
        }
    }
}

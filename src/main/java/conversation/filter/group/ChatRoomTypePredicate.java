/*
 * Accepts a conversation only when its group type equals "ChatRoom". TextUtils.equals returns
 * false for a null type, and the cast rejects non-ConversationInfo input.
 */
package conversation.filter.group;

import android.text.TextUtils;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.function.Predicate;

public final class ChatRoomTypePredicate implements Predicate {
    public static final ChatRoomTypePredicate INSTANCE = new ChatRoomTypePredicate();

    @Override
    public final boolean test(Object convObject) {
        return TextUtils.equals(((ConversationInfo)convObject).getGroupType(), "ChatRoom");
    }
}

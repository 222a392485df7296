/*
 * Matches conversations whose group type is exactly "ChatRoom". A null group type gives false, and
 * a non-ConversationInfo argument throws ClassCastException.
 */
package conversation.filter;

import android.text.TextUtils;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.function.Predicate;

public final class ChatRoomConversationPredicate implements Predicate {
    public static final ChatRoomConversationPredicate INSTANCE = new ChatRoomConversationPredicate();

    @Override
    public final boolean test(Object convObject) {
        return TextUtils.equals(((ConversationInfo)convObject).getGroupType(), "ChatRoom");
    }
}

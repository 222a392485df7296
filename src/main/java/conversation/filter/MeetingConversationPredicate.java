/*
 * Matches conversations whose group type is exactly "Meeting". A null type yields false, and an
 * argument that is not a ConversationInfo throws ClassCastException.
 */
package conversation.filter;

import android.text.TextUtils;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.function.Predicate;

public final class MeetingConversationPredicate implements Predicate {
    public static final MeetingConversationPredicate INSTANCE = new MeetingConversationPredicate();

    @Override
    public final boolean test(Object convObject) {
        return TextUtils.equals(((ConversationInfo)convObject).getGroupType(), "Meeting");
    }
}

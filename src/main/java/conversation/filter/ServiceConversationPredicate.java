/*
 * Matches only the conversation whose ID equals the fixed string below. Calling equals on the
 * literal makes a null ID give false instead of throwing.
 */
package conversation.filter;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.function.Predicate;

public final class ServiceConversationPredicate implements Predicate {
    public static final ServiceConversationPredicate INSTANCE = new ServiceConversationPredicate();

    @Override
    public final boolean test(Object convObject) {
        return "100000000002".equals(((ConversationInfo)convObject).getId());
    }
}

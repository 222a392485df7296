/*
 * Matches group conversations whose group type is null or empty; non-group conversations never
 * match, whatever their type field holds.
 */
package conversation.filter;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.function.Predicate;

public final class GroupWithoutTypeConversationPredicate implements Predicate {
    public static final GroupWithoutTypeConversationPredicate INSTANCE = new GroupWithoutTypeConversationPredicate();

    @Override
    public final boolean test(Object convObject) {
        ConversationInfo conv = (ConversationInfo) convObject;
        // The null check comes first, so isEmpty is never called on a null type.
        return conv.isGroup()
                && (conv.getGroupType() == null || conv.getGroupType().isEmpty());
    }
}

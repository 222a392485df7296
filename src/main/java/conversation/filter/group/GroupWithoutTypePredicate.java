/*
 * Accepts group conversations that carry no group type, meaning null or empty. Any non-group
 * conversation is rejected before the type is read.
 */
package conversation.filter.group;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.function.Predicate;

public final class GroupWithoutTypePredicate implements Predicate {
    public static final GroupWithoutTypePredicate INSTANCE = new GroupWithoutTypePredicate();

    @Override
    public final boolean test(Object convObject) {
        ConversationInfo conv = (ConversationInfo) convObject;
        // The null test runs before isEmpty, so a missing type never throws.
        return conv.isGroup()
                && (conv.getGroupType() == null || conv.getGroupType().isEmpty());
    }
}

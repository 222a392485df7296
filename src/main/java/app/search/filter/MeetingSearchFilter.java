package app.search.filter;

import android.text.TextUtils;

import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean;

import java.util.function.Predicate;

/**
 * Matches the search hits of Meeting groups (group type exactly Meeting), which the friends
 * result list drops, as the conversation list's MeetingConversationPredicate does for chats.
 */
public final class MeetingSearchFilter implements Predicate {
    public static final MeetingSearchFilter INSTANCE = new MeetingSearchFilter();

    @Override
    public final boolean test(Object searchObject) {
        return TextUtils.equals(((SearchDataBean) searchObject).getGroupType(), "Meeting");
    }
}

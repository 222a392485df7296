/* Stand-in for com.tencent.imsdk.v2.V2TIMGroupManager of the Tencent IM SDK: no IM server is reached here; members added in this process are listed by role, page by page, and searched by nickname or id; no member's online status is known, so a group's online count is 0. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMGroupManager {
    /** Members per page of getGroupMemberList, as the SDK pages them. */
    private static final int MEMBER_PAGE_SIZE = 100;

    private final Map<String, List<V2TIMGroupMemberFullInfo>> members = new ConcurrentHashMap<>();

    public void addLocalMember(String groupID, V2TIMGroupMemberFullInfo member) {
        members.computeIfAbsent(groupID, k -> new ArrayList<>()).add(member);
    }

    /** Members added so far whose role the filter takes (0 all, else a mask of 1 owner, 2 admin, 4 common), a page of MEMBER_PAGE_SIZE from nextSeq on; nextSeq 0 after the last page. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        List<V2TIMGroupMemberFullInfo> found = new ArrayList<>();
        for (V2TIMGroupMemberFullInfo member : members.getOrDefault(groupID, new ArrayList<>())) {
            if (filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL || (filter & filterOf(member.getRole())) != 0) found.add(member);
        }
        int from = (int) Math.max(0, Math.min(nextSeq, found.size()));
        int to = Math.min(found.size(), from + MEMBER_PAGE_SIZE);
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult(to < found.size() ? to : 0, new ArrayList<>(found.subList(from, to)));
        if (callback != null) callback.onSuccess(result);
    }

    /** No IM server here: no member's status is known (as V2TIMManager.getUserStatus answers an empty list), so no member counts as online. */
    public void getGroupOnlineMemberCount(String groupID, V2TIMValueCallback<Integer> callback) {
        if (callback != null) callback.onSuccess(0);
    }

    public void searchGroupMembers(V2TIMGroupMemberSearchParam param, V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> callback) {
        HashMap<String, List<V2TIMGroupMemberFullInfo>> result = new HashMap<>();
        List<String> groups = param.getGroupIDList() != null ? param.getGroupIDList() : new ArrayList<>(members.keySet());
        for (String groupID : groups) {
            List<V2TIMGroupMemberFullInfo> found = new ArrayList<>();
            for (V2TIMGroupMemberFullInfo member : members.getOrDefault(groupID, new ArrayList<>())) {
                if (matches(param, member)) found.add(member);
            }
            if (!found.isEmpty()) result.put(groupID, found);
        }
        if (callback != null) callback.onSuccess(result);
    }

    private static int filterOf(int role) {
        switch (role) {
            case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER: return V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER;
            case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN: return V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN;
            case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER: return V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON;
            default: return 0;
        }
    }

    private static boolean matches(V2TIMGroupMemberSearchParam param, V2TIMGroupMemberFullInfo member) {
        List<String> keywords = param.getKeywordList();
        if (keywords == null || keywords.isEmpty()) return true;
        for (String keyword : keywords) {
            if (member.getUserID() != null && member.getUserID().contains(keyword)) return true;
            if (param.isSearchMemberNickName() && member.getNickName() != null && member.getNickName().contains(keyword)) return true;
        }
        return false;
    }
}

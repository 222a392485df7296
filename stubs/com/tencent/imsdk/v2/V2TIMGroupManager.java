/* Stand-in for com.tencent.imsdk.v2.V2TIMGroupManager of the Tencent IM SDK: no IM server is reached here; members added in this process are searched by nickname or id. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMGroupManager {
    private final Map<String, List<V2TIMGroupMemberFullInfo>> members = new ConcurrentHashMap<>();

    public void addLocalMember(String groupID, V2TIMGroupMemberFullInfo member) {
        members.computeIfAbsent(groupID, k -> new ArrayList<>()).add(member);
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

/* Stand-in for com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo of Tencent TUIKit: a group and its members. */
package com.tencent.qcloud.tuikit.tuigroup.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only id, name, owner and members are kept, whereas the TUIKit bean also holds the group notice
 * and member count.
 */
public class GroupInfo implements Serializable {
    private String id;
    private String groupName;
    private String owner;
    private List<GroupMemberInfo> memberDetails = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public List<GroupMemberInfo> getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(List<GroupMemberInfo> memberDetails) {
        this.memberDetails = memberDetails;
    }
}

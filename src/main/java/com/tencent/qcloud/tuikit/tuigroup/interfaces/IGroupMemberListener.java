/*
 * Listener for group member navigation and selection; each method has an empty default body, so an
 * implementer overrides only the actions it handles and the rest do nothing.
 */
package com.tencent.qcloud.tuikit.tuigroup.interfaces;

import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.util.ArrayList;

public interface IGroupMemberListener {
    default void forwardListMember(GroupInfo groupInfo) {}

    default void forwardDeleteMember(GroupInfo groupInfo) {}

    default void forwardAddMember(GroupInfo groupInfo) {}

    default void forwardShowMemberDetail(GroupMemberInfo memberInfo) {}

    default void setSelectedMember(ArrayList<String> defaultSelectedMembers) {}
}

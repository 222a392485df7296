/*
 * Single-method callback that receives the GroupMemberInfo of a member reported as removed.
 */
package com.tencent.qcloud.tuikit.tuigroup.interfaces;

import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

public interface IGroupMemberChangedCallback {
    void onMemberRemoved(GroupMemberInfo userInfo);
}

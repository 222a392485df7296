/*
 * Custom message whose JSON payload is parsed into a GroupInviteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom

import com.tencent.qcloud.tuikit.tuichat.bean.custom.GroupInviteBean

class GroupInviteMessageBean : BaseMessageBean<GroupInviteBean>()

/*
 * Custom message whose JSON payload is parsed into a GroupApplyInviteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom

import com.tencent.qcloud.tuikit.tuichat.bean.custom.GroupApplyInviteBean

class GroupApplyInviteMessageBean : BaseMessageBean<GroupApplyInviteBean>()

/*
 * Custom message whose JSON payload is parsed into a GroupApplyBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom

import com.tencent.qcloud.tuikit.tuichat.bean.custom.GroupApplyBean

class GroupApplyMessageBean : BaseMessageBean<GroupApplyBean>()

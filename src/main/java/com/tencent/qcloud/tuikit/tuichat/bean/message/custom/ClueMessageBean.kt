/*
 * Custom message whose JSON payload is parsed into a ClueBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom

import com.tencent.qcloud.tuikit.tuichat.bean.custom.ClueBean

class ClueMessageBean : BaseMessageBean<ClueBean>()

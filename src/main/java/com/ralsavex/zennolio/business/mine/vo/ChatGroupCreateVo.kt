package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * 群聊创建的按钮文案与右上角图片
 */
@Keep
data class ChatGroupCreateVo(
    val buttonText: String?,
    val rightTopImg: String?
)

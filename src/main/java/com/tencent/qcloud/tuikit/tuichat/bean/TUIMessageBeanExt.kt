/*
 * Pairs a possibly null chat message with an integer type and its preformatted time text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

class TUIMessageBeanExt constructor(
    val bean: TUIMessageBean?,
    val type: Int,
    val timeString: String,
)

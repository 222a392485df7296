/*
 * Treats a null message as sent by the current user; otherwise returns its own isSelf flag.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

fun TUIMessageBean?.isSelf(): Boolean = this == null || this.isSelf

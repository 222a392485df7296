package com.ralsavex.zennolio.im.bean

import androidx.annotation.Keep

/**
 * 回传给 H5 的群成员列表，nextSeq 为下一页的起点
 */
@Keep
data class IMJSBean(
    val memberList: List<Any?>? = null,
    val nextSeq: Long? = null
)

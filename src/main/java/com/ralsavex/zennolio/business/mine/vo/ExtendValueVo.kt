/*
 * Holds a group's description, join code and name, and any of them may be null.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * The Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
data class ExtendValueVo(
    /**
     * 入群描述
     */
    val wechatGroupDesc: String?,
    /**
     * 入群二维码
     */
    val wechatGroupCode: String?,
    /**
     * 群组名称
     */
    val wechatGroupName: String?
)

package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

/**
 * All fields are nullable strings defaulting to empty, including total and diff, so numbers arrive
 * preformatted and absent keys still parse.
 */
@Keep
data class MySocial(
    val title: String? = "", //标题
    val total: String? = "", //总数
    val detail: String? = "", //描述
    val diff: String? = "", //差值
    val diffDetail: String? = "", //差值描述
    val jumpUrl: String? = "" //跳转链接
)

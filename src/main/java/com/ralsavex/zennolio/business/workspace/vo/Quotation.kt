package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

/**
 * 报价单条目；type(71 常看、72 常送检)、index 与 clickType 由列表填充和点击时写入
 */
@Keep
data class Quotation(
    val quotationId: String? = "",
    val quotationTitle: String? = "",
    val quotationBackdropUrl: String? = "",
    val profilePhoto: String? = "",
    val nickName: String? = "",
    val statisticInfo: String? = "",
    val btnText: String? = "",
    val jumpUrl: String? = "",
    val uid: String? = "",
    var type: Int = -1,
    var index: Int? = -1,
    var clickType: Pair<Int, String> = Pair(0, "")
)

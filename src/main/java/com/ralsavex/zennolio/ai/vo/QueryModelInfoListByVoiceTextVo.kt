package com.ralsavex.zennolio.ai.vo

import androidx.annotation.Keep
import com.ralsavex.zennolio.ai.vo.DataInfo

/**
 * Description: java类作用描述 <每次查询的数据>
 */
@Keep
data class QueryModelInfoListByVoiceTextVo (
    val parsedContent: String?,

    val showModelList: Boolean? = null,
    val topText: String? = null,
    val modelList: List<DataInfo>? = null,
    val bottomButtonText: String? = null
)

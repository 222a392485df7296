package com.ralsavex.zennolio.ai.vo

import androidx.annotation.Keep

/**
 * Description: java类作用描述 <每次查询的数据>
 */
@Keep
data class QueryDataInfoListByVoiceTextVo (
    val isShowDataList: Boolean?,
    val sceneCode:String?,
    val topText: String?,
    val dataList: List<DataInfo>?,
    val isShowButtomButton: Boolean?,
    val bottomButtonText: String?
)

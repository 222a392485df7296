package com.ralsavex.module.webview.debugger.databean

import androidx.annotation.Keep

/**
 * 开发人员信息
 *
 */
@Keep
data class DevelopersInfoBean(
    val respCode: Int,
    val respData: RespData
)

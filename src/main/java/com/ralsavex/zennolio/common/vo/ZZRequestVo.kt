package com.ralsavex.zennolio.common.vo

import androidx.annotation.Keep

/**
 * 请求体包装：接口参数统一放在 param 中提交
 */
@Keep
data class ZZRequestVo<T>(
    val param: T
)

package com.ralsavex.zennolio.apollo.vo

import androidx.annotation.Keep

/**
 * Apollo 全局配置
 */
@Keep
data class ApolloGlobalConfigVo(
    val autoRefreshInterval: AutoRefreshIntervalVo? = null
) {
    companion object {
        @JvmField
        val DEFAULT = ApolloGlobalConfigVo()
    }
}

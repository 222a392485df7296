package com.ralsavex.zennolio.apollo.vo

import androidx.annotation.Keep

/**
 * Apollo 全局配置
 */
@Keep
data class ApolloGlobalConfigVo(
    val autoRefreshInterval: AutoRefreshIntervalVo? = null,
    /** Uids allowed to switch the network proxy from the settings title (config "engine_proxy"). */
    val whiteList: List<String>? = null
) {
    companion object {
        @JvmField
        val DEFAULT = ApolloGlobalConfigVo()
    }
}

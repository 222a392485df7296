package com.ralsavex.zennolio.apollo.vo

import androidx.annotation.Keep

/**
 * The global config from the apollo config server.
 */
@Keep
data class ApolloGlobalConfigVo(
        val autoRefreshInterval: AutoRefreshIntervalVo? = AutoRefreshIntervalVo()
) {
        companion object {
                @JvmField
                val DEFAULT = ApolloGlobalConfigVo()
        }
}

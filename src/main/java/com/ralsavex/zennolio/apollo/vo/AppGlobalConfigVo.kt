package com.ralsavex.zennolio.apollo.vo

import androidx.annotation.Keep

/**
 * The app config from the apollo config server: whether the clue list shows the last filter and
 * whether a pull to refresh resets it.
 */
@Keep
data class AppGlobalConfigVo(
        val clueShowLastFilter: Boolean? = null,
        val cluePullRefreshResetFilter: Boolean? = null
) {
        companion object {
                @JvmField
                val DEFAULT = AppGlobalConfigVo()
        }
}

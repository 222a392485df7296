/*
 * App-level flags for the clue list. Both are nullable Booleans, and DEFAULT is the shared
 * instance with both null.
 */
package com.ralsavex.zennolio.apollo.vo

import androidx.annotation.Keep

/**
 * Apollo 应用配置
 */
@Keep
data class AppGlobalConfigVo(
    /** 线索列表是否展示上次的筛选条件 */
    val clueShowLastFilter: Boolean? = null,
    /** 线索列表下拉刷新时是否重置筛选条件 */
    val cluePullRefreshResetFilter: Boolean? = null
) {
    companion object {
        @JvmField
        val DEFAULT = AppGlobalConfigVo()
    }
}

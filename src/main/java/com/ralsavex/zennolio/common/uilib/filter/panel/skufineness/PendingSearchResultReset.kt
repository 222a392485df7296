/*
 * A callback that ignores its Boolean argument and clears the panel's pending search result.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.skufineness

/**
 * 重置待请求搜索结果
 */
class PendingSearchResultReset(private val panel: FilterItemSkuFinenessPanel) : (Boolean) -> Unit {
    override fun invoke(p: Boolean) {
        panel.pendingSearchResult = null
    }
}

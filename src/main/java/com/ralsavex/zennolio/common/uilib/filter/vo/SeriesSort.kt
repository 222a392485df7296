/*
 * Ways a user switches series, each reported with its own click type.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo

/**
 * 切换系列的方式（上报用）：横向滚动列表、展开箭头、展开后的流式列表
 */
enum class SeriesSort {
    SERIES_SCROLL,
    SERIES_ARROW,
    SERIES_FLEX
}

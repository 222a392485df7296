package com.ralsavex.zennolio.business.search.vo

/**
 * 搜索词来源, value 为埋点 keyWordType
 */
enum class CommonSearchKeywordType(val value: String) {
    INPUT("1"),
    HISTORY("2"),
    HOT("3"),
    SUGGESTION("4"),
}

package com.ralsavex.zennolio.business.search.vo

/**
 * 综合搜索列表的条目类型; 其 ordinal 即 adapter 的 view type
 */
enum class CompositeItemType {
    GROUP_HEADER,
    GROUP_FOOTER,
    FIND_PEER,
    FIND_PEER_AI_SEARCH_RESULT,
    PEERS,
    PEERS_A,
    PEERS_B,
    PEERS_C,
    PEERS_D,
    COMMODITY,
    LEADS,
    QUOTATION,
}

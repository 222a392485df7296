/*
 * Maps each composite search list item type to the card type value sent in tracking, so several
 * list layouts share one reported card type.
 */
package com.ralsavex.zennolio.business.search.vo

/**
 * 综合搜索卡片类型, value 为埋点 cardtype
 */
enum class CompositeCardType(val value: String) {
    FIND_PEER("1"),
    PEERS("2"),
    LEADS("3"),
    QUOTATION("4"),
    COMMODITY("5"),
    ;

    companion object {
        /**
         * Group headers and footers, and a null type, have no card type.
         */
        fun fromItemType(itemType: CompositeItemType?): CompositeCardType? = when (itemType) {
            // The AI search result layout reports as a find-peer card, value "1".
            CompositeItemType.FIND_PEER, CompositeItemType.FIND_PEER_AI_SEARCH_RESULT -> FIND_PEER
            // All five peers layouts report as PEERS, value "2", so tracking does not tell them
            // apart.
            CompositeItemType.PEERS, CompositeItemType.PEERS_A, CompositeItemType.PEERS_B,
            CompositeItemType.PEERS_C, CompositeItemType.PEERS_D -> PEERS
            CompositeItemType.LEADS -> LEADS
            CompositeItemType.QUOTATION -> QUOTATION
            CompositeItemType.COMMODITY -> COMMODITY
            else -> null
        }
    }
}

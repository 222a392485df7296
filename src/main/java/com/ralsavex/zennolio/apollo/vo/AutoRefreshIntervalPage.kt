package com.ralsavex.zennolio.apollo.vo

/**
 * The pages that refresh themselves on the interval AutoRefreshIntervalVo gives for each.
 */
enum class AutoRefreshIntervalPage {
    FIND_PEER,
    CHAT_GROUP,
    PEERS
}

package com.ralsavex.zennolio.apollo.vo

/**
 * 按 AutoRefreshIntervalVo 配置自动刷新的页面
 */
enum class AutoRefreshIntervalPage {
    CHAT_GROUP,
    FIND_PEER,
    PEERS
}

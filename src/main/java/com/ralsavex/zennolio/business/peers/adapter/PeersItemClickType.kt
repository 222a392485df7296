/*
 * Lists what a tap on a peers row hit; BusinessChanceAdapter reports BANNER_CLICK, AD_AVATAR_CLICK
 * and AD_FOLLOW_CLICK through OnItemClickTypeListener.
 */
package com.ralsavex.zennolio.business.peers.adapter

/**
 * 同行圈列表项点击类型
 */
enum class PeersItemClickType {
    ITEM_CLICK,
    COMMON_CLICK,
    HOT_COMMON_CLICK,
    AVATAR_CLICK,
    NAME_CLICK,
    ZAN_CLICK,
    FOLLOW_CLICK,
    UNFOLLOW_CLICK,
    CALL_PHONE_CLICK,
    CHAT_CLICK,
    TAG_CLICK,
    PRICE_CLICK,
    BANNER_CLICK,
    RE_EDIT_CLICK,
    AD_AVATAR_CLICK,
    AD_FOLLOW_CLICK,
    CLICK_EXPOSURE,
}

/*
 * Card groups for peers rows; getInstance matches PeersDataVo.group ignoring case and returns null
 * for unknown or null values.
 */
package com.ralsavex.zennolio.business.peers.vo

/**
 * 同行圈卡片分组, 对应 PeersDataVo.group
 */
enum class GroupType(val value: String) {
    TYPE_A("A"),
    TYPE_B("B"),
    TYPE_C("C"),
    TYPE_D("D"),
    ;

    companion object {
        fun getInstance(value: String?): GroupType? = entries.firstOrNull { it.value.equals(value, true) }
    }
}

/*
 * Converts between the server's identity strings, the numeric member levels and these three
 * values, and answers the membership checks built on the level order 0 < 1 < 2.
 */
package com.ralsavex.zennolio.userpermission.config

/**
 * 用户身份：key 为服务端下发的身份，value 为会员等级（与 memberLevel / userMemberState 一致）
 */
enum class UserIdentity(val key: String, val value: Int) {
    NORMAL("normal", 0),

    /** 会员（银卡） */
    MEMBER("member", 1),

    /** 会员 VIP */
    MEMBER_VIP("memberVip", 2);

    companion object {
        /**
         * Returns null for null or any unknown string; keys match case-sensitively.
         */
        @JvmStatic
        fun fromIdentity(identity: String?): UserIdentity? = values().firstOrNull { it.key == identity }

        @JvmStatic
        fun keyOf(identity: UserIdentity?): String = identity?.key ?: ""

        @JvmStatic
        fun isVip(identity: UserIdentity?) = identity == MEMBER_VIP

        @JvmStatic
        fun isVip(memberState: Int?) = memberState == MEMBER_VIP.value

        @JvmStatic
        fun isSliverVip(identity: UserIdentity?) = identity == MEMBER

        /** 埋点用的会员类型：0 普通，1 会员，2 VIP */
        @JvmStatic
        fun toMemberType(memberType: Int?): String = getTrackType(memberType)

        /**
         * Unknown or null levels count as NORMAL: 1 gives "1", while 5 or null gives "0".
         */
        @JvmStatic
        fun getTrackType(identity: Int?): String =
            (values().firstOrNull { it.value == identity } ?: NORMAL).value.toString()

        /**
         * True for level 1 or higher, which covers both member tiers; null is false.
         */
        private fun isMember(identity: Int?) = identity != null && identity >= MEMBER.value

        @JvmStatic
        fun canSeeVisitMyQuotation(identity: Int?) = isMember(identity)

        @JvmStatic
        fun canSeeVisitMyCommodity(identity: Int?) = isMember(identity)

        @JvmStatic
        fun canJumpProfile(identity: Int?) = isMember(identity)
    }
}

/*
 * Quick-publish condition types, each keyed by the server's type string.
 */
package com.ralsavex.zennolio.business.selling.vo

/**
 * 快速发布成色类型
 */
enum class SimplePublishType(val type: String) {
    NORMAL("1"),
    DEFECTIVE("2"),
    ;

    companion object {
        /**
         * Returns null for a null type or for any string other than "1" or "2".
         */
        fun getEnumByType(type: String?): SimplePublishType? = entries.firstOrNull { it.type == type }
    }
}

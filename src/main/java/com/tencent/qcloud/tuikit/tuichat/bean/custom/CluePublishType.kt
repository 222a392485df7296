/*
 * Maps publish-type code strings to two publish modes, with SIMPLE as the fallback.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.custom

/**
 * 发布类型
 */
enum class CluePublishType constructor(val value: String, val typeName: String) {
    SIMPLE("1", "快速发布"),
    PRECISION("2", "精准发布"),
    ;

    companion object {
        val DEFAULT = SIMPLE
        /**
         * Matching is exact: "2" gives PRECISION, while null, "" or "3" give SIMPLE.
         */
        fun getInstance(value: String?): CluePublishType {
            val type = entries.firstOrNull { value == it.value }
            return type ?: DEFAULT
        }
    }
}

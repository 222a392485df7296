/*
 * Lead publish types keyed by string code, each with a Chinese name used as a tracking value; both
 * lookups give SIMPLE for a null or unknown code.
 */
package com.ralsavex.zennolio.business.leads.vo

/**
 * 线索发布类型
 */
enum class LeadsPublishType(val value: String) {
    SIMPLE("1"),
    PRECISION("2"),
    ;

    /**
     * 埋点用的发布类型名
     */
    fun getTypeName(): String = when (this) {
        SIMPLE -> "快速发布"
        PRECISION -> "精准发布"
    }

    companion object {
        /**
         * Unknown or null values count as SIMPLE.
         */
        fun fromValue(value: String?): LeadsPublishType = entries.firstOrNull { it.value == value } ?: SIMPLE

        fun fromPublishType(publishType: String?): LeadsPublishType = fromValue(publishType)
    }
}

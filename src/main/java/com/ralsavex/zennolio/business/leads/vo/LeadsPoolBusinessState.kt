/*
 * Turns the leads pool's businessState string into OPEN or CLOSE; every lookup ends in fromValue,
 * which falls back to defaultState, so a null, missing or unknown state reads as open.
 */
package com.ralsavex.zennolio.business.leads.vo

import com.ralsavex.zennolio.business.clue.bean.HeroClueInfoVo

/**
 * 线索池营业状态, value 为接口的 businessState
 */
enum class LeadsPoolBusinessState(val value: String) {
    OPEN("1"),
    CLOSE("0"),
    ;

    fun isOpen(): Boolean = this == OPEN

    companion object {
        /**
         * Unknown or null values count as open.
         */
        fun fromValue(value: String?): LeadsPoolBusinessState = entries.firstOrNull { it.value == value } ?: defaultState()

        fun fromClueInfo(info: HeroClueInfoVo?): LeadsPoolBusinessState = fromValue(info?.businessState)

        /**
         * apply, fromClueInfo and fromValue differ only in their input, and apply(null) gives
         * OPEN.
         */
        fun apply(info: HeroClueInfoVo?): LeadsPoolBusinessState = fromClueInfo(info)

        fun defaultState(): LeadsPoolBusinessState = OPEN

        fun empty(): LeadsPoolBusinessState = defaultState()
    }
}

/*
 * Carries extra clue hall data: a statistics text plus the id and name of a filter preference.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

@Keep
data class ExtraVo(
    //线索统计文案
    val clueHallStatisticsText: String? = null,
    //筛选偏好项id
    val cluePreferenceId: String? = null,
    //筛选偏好项名称
    val cluePreferenceName: String? = null,
)

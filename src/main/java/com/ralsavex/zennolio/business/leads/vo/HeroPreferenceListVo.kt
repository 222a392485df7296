package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

/**
 * 线索偏好列表 HeroPreferenceListVo
 *
 */
@Keep
data class HeroPreferenceListVo(
    /** "我"的线索偏好页面地址*/
    val myCluePreferenceUrl: String? = null,
    val cluePreferenceList: List<HeroCluePreferenceVo>? = null
)

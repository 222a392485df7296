/*
 * Describes a clue filter preference with its id, name and rule lists; SavePreferenceCallback
 * treats a true result as a successful save.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

@Keep
data class HeroCluePreferenceVo(
    //线索偏好id
    val cluePreferenceId: String? = null,
    //线索偏好名称
    val cluePreferenceName: String? = null,
    //线索分类规则
    val cluePreferenceModelList: List<HeroFilterPreferenceInfoVo>? = null,
    //线索精细规则
    val cluePreferenceFinenessList: List<HeroFilterPreferenceFinenessVo>? = null,
    //用户保存标识
    val result: Boolean? = false
)

/*
 * Carries an evaluation score as text plus an optional list of further statistic strings.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

@Keep
data class EvaluateStatisticsVo(
    val evaluateScoreStr: String?,
    val otherStatisticsStr: List<String>?
)

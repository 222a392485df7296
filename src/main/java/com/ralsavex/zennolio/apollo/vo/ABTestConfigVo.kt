/*
 * A/B experiment flags read from Apollo. DEFAULT is a shared instance with every flag left null.
 */
package com.ralsavex.zennolio.apollo.vo

import androidx.annotation.Keep

/**
 * Apollo A/B 实验配置
 */
@Keep
data class ABTestConfigVo(
    /** RN 页面是否预渲染 */
    val isRNPrerenderEnabled: Boolean? = null
) {
    companion object {
        @JvmField
        val DEFAULT = ABTestConfigVo()
    }
}

package com.ralsavex.zennolio.apollo.vo

import androidx.annotation.Keep

/**
 * The AB test switches from the apollo config server; a missing switch reads as off.
 */
@Keep
data class ABTestConfigVo(
        val isRNPrerenderEnabled: Boolean? = null
) {
        companion object {
                @JvmField
                val DEFAULT = ABTestConfigVo()
        }
}

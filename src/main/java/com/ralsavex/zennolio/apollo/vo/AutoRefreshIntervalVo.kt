/*
 * Holds three nullable refresh intervals that each default to 7200 when omitted, and exposes the
 * same number as DEFAULT.
 */
package com.ralsavex.zennolio.apollo.vo

import androidx.annotation.Keep

@Keep
data class AutoRefreshIntervalVo(
        /**寻TA**/
        val findPeer: Long? = 7200L,
        /**群聊**/
        val chatGroup: Long? = 7200L,
        /**同类动态**/
        val peers: Long? = 7200L
) {
        companion object {
                const val DEFAULT = 7200L
        }
}

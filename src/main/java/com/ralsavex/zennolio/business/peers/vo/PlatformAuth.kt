/*
 * Holds an icon name, icon URL and id, any of which may be null.
 */
package com.ralsavex.zennolio.business.peers.vo

import androidx.annotation.Keep

@Keep
data class PlatformAuth(
    val iconName: String?,
    val iconUrl: String?,
    val id: String?,
)

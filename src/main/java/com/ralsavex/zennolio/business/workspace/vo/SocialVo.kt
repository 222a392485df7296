/*
 * Wraps a nullable list of MySocial items that defaults to empty, not null.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

@Keep
data class SocialVo(
    val briefList:List<MySocial>? = emptyList()
)

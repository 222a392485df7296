/*
 * Bundles MyProfile, SocialVo and Business values, and each one defaults to null.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

@Keep
data class SocialAndBusinessVo(
    val myProfile:MyProfile? = null,
    val mySocial:SocialVo? = null,
    val myBusiness:Business? = null
)

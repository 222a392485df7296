/*
 * Carries only a nullable access flag, so readers must handle null.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

@Keep
data class LeadsGrabPreloadVo constructor(
    val hasAccess: Boolean?
)

/*
 * Holds a deal title, its jump URL, and count text with a flag for showing the count.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

@Keep
data class LeadsGrabDealVo constructor(
    val isShowCount: Boolean?,
    val count: String?,
    val realDealTitle: String?,
    val realDealDetailJumpUrl: String?
)

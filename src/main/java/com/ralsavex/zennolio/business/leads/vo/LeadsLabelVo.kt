/*
 * Pairs an optional label name with a type that defaults to LeadsLabelType.DEFAULT's value.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

@Keep
data class LeadsLabelVo constructor(
    val labelName: String? = null,
    val type: String? = LeadsLabelType.DEFAULT.value
)

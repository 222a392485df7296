/*
 * Wraps one nullable count, which is null when constructed without an argument.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

@Keep
data class LeadsNewDataVo constructor(
    val count: Int? = null
)

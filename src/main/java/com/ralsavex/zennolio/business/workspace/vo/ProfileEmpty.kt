/*
 * Wraps a required payload of any type with a title, action URL and mutable expand flag.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

@Keep
data class ProfileEmpty<T> (
    val title: String? = "",
    val actionUrl: String? = "",
    var expand: Boolean? = false,
    val data: T
)

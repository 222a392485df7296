/*
 * Wraps a nullable list of MyBusiness entries, defaulting to an empty list.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

@Keep
data class Business(
    val briefList: List<MyBusiness>? = listOf()
) {

}

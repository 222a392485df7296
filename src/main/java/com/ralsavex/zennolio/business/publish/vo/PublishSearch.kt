/*
 * Wraps one string field, te, in a data class kept from minification.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

@Keep
data class PublishSearch(val te:String)

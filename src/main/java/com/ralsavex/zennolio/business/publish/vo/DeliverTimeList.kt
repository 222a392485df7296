/*
 * Holds one delivery-time option's id and name, plus a selection flag.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

@Keep
data class DeliverTimeList(var deliverTimeId: String? = "",
                           var deliverTimeName: String? = "") {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected = false
}

/*
 * Holds one mutable ImGroupService reference; it stays null until something assigns it.
 */
package app.im.holder

import app.im.api.ImGroupService

object ImServiceHolder {
    @JvmField
    var imService: ImGroupService? = null
}

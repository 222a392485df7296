/*
 * Contract for delivering a success flag together with a message.
 */
package lego.callback

interface ResultCallback {
    fun onResult(success: Boolean, message: String)
}

/*
 * Single-method callback with no arguments or result, usable as a Kotlin lambda.
 */
package app.common.callback

fun interface VoidCallback {

    fun invoke()

}
